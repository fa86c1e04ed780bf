/*
 * Adapts a list of strings to a ListView with one item_setting row per string. It reuses
 * convertView and resets the row's text on each call.
 */
package com.galteno.clac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galteno.clac.R;

import java.util.List;

/**
 * One text row per setting; the list's item click listener decides what a row opens.
 */
public class SettingAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public SettingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item click listener receives the same number as
        // both position and id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated with attachToRoot false because the ListView attaches it. A
        // recycled row skips this and is only refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false);
        }
        TextView text = convertView.findViewById(R.id.item_setting_text);
        text.setText(list.get(position));
        return convertView;
    }
}
