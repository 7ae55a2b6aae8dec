/*
 * Supplies list rows that each show a DeviceModel's title and image resource from the device_list
 * layout. Rows are recycled: a newly inflated row has its two child views looked up once and
 * stored in a holder set as the view's tag. A reused convertView has that holder read back from
 * its tag, so findViewById is not called again.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.adharmoney.Classes.DeviceModel;
import com.app.adharmoney.R;

import java.util.List;

public class Device_Adapter extends ArrayAdapter<DeviceModel> {

    Context context;

    public Device_Adapter(Context context, int resource, List<DeviceModel> objects) {
        super(context, resource, objects);

        this.context = context;

    }

    /**
     * Holds a row's child views so a recycled row can skip the lookups.
     */
    private class ViewHolder {
        ImageView imageView;
        TextView txtTitle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        DeviceModel rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflating with a null parent means layout params on device_list's root are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.device_list, null);

            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.device_name);
            holder.imageView = convertView.findViewById(R.id.device_img);

            convertView.setTag(holder);
        } else {
            // This cast relies on every convertView having come from this method, which sets the
            // holder as the tag.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtTitle.setText(rowItem.getTitle());
        // getImageId must return a drawable resource id, because it is passed to setImageResource.
        holder.imageView.setImageResource(rowItem.getImageId());

        return convertView;
    }
}
