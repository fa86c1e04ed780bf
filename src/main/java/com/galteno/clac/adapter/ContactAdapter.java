/*
 * Feeds an ExpandableListView from a list of departments. Each ObjBean is a group, and its setInfo
 * entries are that group's children. Group and child rows are inflated once, then reused through
 * convertView and refilled from the list on every call, so the adapter keeps no per-row state
 * beyond the list it was given.
 */
package com.galteno.clac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galteno.clac.R;
import com.galteno.clac.model.ContactList;

import java.util.List;

/**
 * Departments as groups, each with its contacts (name, e-mail, phone) as children.
 */
public class ContactAdapter extends BaseExpandableListAdapter {

    /**
     * Stored as given, and every position argument indexes straight into it.
     */
    private List<ContactList.ObjBean> list;
    private Context context;

    /**
     * The context is used only to get a LayoutInflater for new rows.
     */
    public ContactAdapter(List<ContactList.ObjBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * A department without setInfo has no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<ContactList.ObjBean.SetInfoBean> setInfo = list.get(groupPosition).setInfo;
        return setInfo == null ? 0 : setInfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).setInfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a department's id changes whenever the list order changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within one department.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because getGroupId and getChildId return positions, which move when the data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already has the group layout, so it is only refilled. A new row is
        // inflated with attachToRoot false because the list view adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_group, parent, false);
        }
        TextView department = convertView.findViewById(R.id.item_contact_department);
        department.setText(list.get(groupPosition).department);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_child, parent, false);
        }
        // Name, e-mail and phone are set on every call, so a reused row never keeps the previous
        // contact's text.
        ContactList.ObjBean.SetInfoBean info = list.get(groupPosition).setInfo.get(childPosition);
        TextView contact = convertView.findViewById(R.id.item_contact_name);
        contact.setText(info.contact);
        TextView email = convertView.findViewById(R.id.item_contact_email);
        email.setText(info.email);
        TextView phone = convertView.findViewById(R.id.item_contact_phone);
        phone.setText(info.phone);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // False makes contact rows disabled, so a tap on a contact reaches no OnChildClickListener
        // and the rows are display only.
        return false;
    }
}
