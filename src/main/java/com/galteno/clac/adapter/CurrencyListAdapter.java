/*
 * Backs the currency picker's ExpandableListView with a list of CurrencyGroup, each holding a name
 * and its currencies. Group rows show the name, and child rows load the logo through Glide and
 * fill in the name and abbreviation. setCurrencyType only stores a name. getChildView compares
 * that name with each row's currencyType when the row is bound, so rows already on screen keep
 * their old mark until they are drawn again.
 */
package com.galteno.clac.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galteno.clac.R;
import com.galteno.clac.model.CurrencyGroup;
import com.galteno.clac.model.CurrencyList;

import java.util.ArrayList;

/**
 * Currencies under their group name (历史记录 or an index letter). Each row shows the logo, the
 * currency's name and abbreviation; the row of the currency given to setCurrencyType is checked.
 */
public class CurrencyListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Read by CurrencyActivity to find the picked currency by group and child position.
     */
    public ArrayList<CurrencyGroup> list;
    /**
     * Compared by value with TextUtils.equals, so a null value matches only a currency whose
     * currencyType is also null.
     */
    private String currencyType;

    public CurrencyListAdapter(Context context, ArrayList<CurrencyGroup> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * @param currencyType the name of the current currency, e.g. 美元; null checks no row
     */
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList must be non-null, and its size sets the number of rows under the
        // header. For example, a group holding 美元 and 欧元 gives 2 children at positions 0 and 1.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // These are positions within one group, not unique across groups, which is why
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled header as is. A new header is inflated with attachToRoot false,
            // since the list view attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_currency_group, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_currency_group_name);
        name.setText(list.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_currency_child, parent, false);
        }
        // Looked up again on every bind, so a recycled row always shows the currency at its
        // current position.
        CurrencyList.ObjBean.Currency currency = list.get(groupPosition).getList().get(childPosition);
        ImageView logo = convertView.findViewById(R.id.item_currency_logo);
        // Glide ties the load to the context's lifecycle and cancels any earlier load into this
        // ImageView, so a reused row does not end up with another currency's logo. dontAnimate
        // drops the fade-in.
        Glide.with(context).load(currency.getCountryLogo()).dontAnimate().into(logo);
        TextView name = convertView.findViewById(R.id.item_currency_name);
        name.setText(currency.getCurrencyType());
        TextView abbreviation = convertView.findViewById(R.id.item_currency_abbreviation);
        abbreviation.setText(currency.getAbbreviation());
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout is the same
        // whether or not the row is checked.
        convertView.findViewById(R.id.item_currency_check).setVisibility(
                TextUtils.equals(currencyType, currency.getCurrencyType()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * True, so a row click reaches the list's OnChildClickListener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
