/*
 * Displays one staff member's image, name, course and profile text, taken from the StaffDetail
 * passed in the launching Intent under AppConstants.STAFF_KEY.
 */
package com.norverio.staff;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.results.StaffDetail;

public class StaffProfile extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_profile);
        setHeader(getString(R.string.header_staff_profile));
        mInitView();
    }

    private void mInitView() {
        // When this guard fails, the views keep whatever the staff_profile layout defines.
        if (getIntent() != null) {
            // This reads the StaffDetail that StaffMember stores under AppConstants.STAFF_KEY. If
            // that extra is absent, detail is null and the calls below throw NullPointerException.
            StaffDetail detail = (StaffDetail) getIntent().getSerializableExtra(AppConstants.STAFF_KEY);
            Log.v("TAG", "** " + detail);
            ((ImageView) findViewById(R.id.iv_staff_profile)).setImageResource(detail.getImage());
            ((TextView) findViewById(R.id.tv_staff_profile_name)).setText(detail.getName());
            ((TextView) findViewById(R.id.tv_staff_profile_course)).setText(detail.getCourse());
            ((TextView) findViewById(R.id.tv_staff_profile_detail)).setText(detail.getProfile());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
