/*
 * Shows a list of services built from two parallel string-array resources, one of titles and one
 * of details. On creation the activity sets its layout, runs the base class setup and sets the
 * header text. It then pairs each title with the detail at the same index into ValueAdded objects.
 * Those objects go to an inner BaseAdapter that inflates one row per service.
 */
package com.norverio.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.results.ValueAdded;

import java.util.ArrayList;

public class ValueAddedService extends BaseActivity {

    private ListView lServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.value_added_services);
        super.onCreate(savedInstanceState);
        setHeader(getString(R.string.header_value_added_services));
        viewInitialization();
    }

    private void viewInitialization() {
        lServices = (ListView) findViewById(R.id.lv_services);

        ArrayList<ValueAdded> arr = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.services_title);
        String[] details = getResources().getStringArray(R.array.services_detail);

        // The loop length comes from titles, so a shorter details array throws
        // ArrayIndexOutOfBoundsException at the first missing index, and surplus details are never
        // shown.
        for (int i = 0; i < titles.length; i++) {
            ValueAdded service = new ValueAdded();
            service.setTitle(titles[i]);
            service.setDetail(details[i]);
            arr.add(service);
        }
        ServicesAdapter servicesAdapter = new ServicesAdapter(this, arr);
        lServices.setAdapter(servicesAdapter);
    }

    public class ServicesAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<ValueAdded> arr;

        public ServicesAdapter(Context context, ArrayList<ValueAdded> arr) {
            this.context = context;
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the ValueAdded at it, so callers of getItem
            // receive an Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every call inflates a new row from the layout and
            // fills both text views from the item at position.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.value_added_services_innflater, null);
            TextView tTitle = (TextView) view.findViewById(R.id.tv_title_service);
            TextView tDetail = (TextView) view.findViewById(R.id.tv_detail_service);
            tTitle.setText(arr.get(position).getTitle());
            tDetail.setText(arr.get(position).getDetail());
            return view;
        }
    }
}
