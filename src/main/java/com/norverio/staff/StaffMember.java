/*
 * Shows staff in a grid and opens a profile screen for the tapped member. viewInitialization zips
 * four parallel sources by index into StaffDetail objects: the name, course and profile string
 * arrays plus AppConstants.pics. StaffAdapter renders those objects as image-and-text cells. Each
 * cell's view carries its StaffDetail as a tag, and the click listener puts that tag into the
 * Intent for StaffProfile under AppConstants.STAFF_KEY. The activity also implements
 * ViewSwitcher.ViewFactory through makeView.
 */
package com.norverio.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.results.StaffDetail;

import java.util.ArrayList;

public class StaffMember extends BaseActivity implements ViewSwitcher.ViewFactory {
    private GridView gvStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_members);
        setHeader(getString(R.string.header_staff_members));
        viewInitialization();
    }

    private void viewInitialization() {
        String[] names = getResources().getStringArray(R.array.staff_names);
        String[] courses = getResources().getStringArray(R.array.staff_courses);
        String[] profiles = getResources().getStringArray(R.array.staff_profile);
        Integer[] pics = AppConstants.pics;
        ArrayList<StaffDetail> list = new ArrayList<StaffDetail>();
        // Bounded by names.length, so courses, profiles and pics must each have at least as many
        // entries; for example, 5 names with only 4 pics throws ArrayIndexOutOfBoundsException at
        // i = 4.
        for (int i = 0; i < names.length; i++) {
            StaffDetail staffDetail = new StaffDetail();
            staffDetail.setName(names[i]);
            staffDetail.setCourse(courses[i]);
            staffDetail.setImage(pics[i]);
            staffDetail.setProfile(profiles[i]);
            list.add(staffDetail);
        }

        gvStaff = (GridView) findViewById(R.id.gv_staff);
        gvStaff.setAdapter(new StaffAdapter(this, list));
        gvStaff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v("TAG", "" + view.getTag());
                // The tag is the StaffDetail that getView attached to this cell, and StaffProfile
                // reads it back with getSerializableExtra under the same key, so the extra must
                // travel as a Serializable.
                startActivity(new Intent(StaffMember.this, StaffProfile.class).putExtra(AppConstants.STAFF_KEY, (StaffDetail) view.getTag()));
            }
        });
    }

    public class StaffAdapter extends BaseAdapter {
        private Context ctx;
        private ArrayList<StaffDetail> list;

        public StaffAdapter(Context context, ArrayList<StaffDetail> list) {
            this.ctx = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.staff_inflater, null);
            ImageView image = (ImageView) view.findViewById(R.id.iv_staff);
            image.setImageResource(list.get(position).getImage());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setPadding takes raw pixels, so the inset is 10 px on each side whatever the screen
            // density.
            image.setPadding(10, 10, 10, 10);
            TextView name = (TextView) view.findViewById(R.id.tv_staff_name);
            name.setText(list.get(position).getName());

            TextView course = (TextView) view.findViewById(R.id.tv_staff_course);
            course.setText(list.get(position).getCourse());
            // Tagging the cell with its StaffDetail lets the click listener recover the member
            // from the clicked view alone.
            view.setTag(list.get(position));
            return view;
        }
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
