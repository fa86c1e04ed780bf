package com.galteno.clac.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galteno.clac.R;
import com.galteno.clac.model.VoListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows of channel rates: the channel, its rate and the converted amount. The two rows given to
 * setVo carry a 最低 / 最高 tag; the others show none.
 */
public class ClacItemAdapter extends BaseQuickAdapter<VoListBean, BaseViewHolder> {

    private VoListBean lowest;
    private VoListBean highest;

    public ClacItemAdapter(int layoutResId, List<VoListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Either may be null when no rate is above 0. With a single rate both are the same row, which
     * is tagged 最低.
     */
    public void setVo(VoListBean lowest, VoListBean highest) {
        this.lowest = lowest;
        this.highest = highest;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoListBean item) {
        // A rate of 0 or less means the channel has none, so "--" stands in for it.
        helper.setText(R.id.exchange_item_type, item.getType())
                .setText(R.id.exchange_item_rate, item.getRate() > 0 ? BigDecimal.valueOf(item.getRate()).toPlainString() : "--")
                .setText(R.id.exchange_item_result, item.getResult() == null ? "" : item.getResult());
        boolean isLowest = item == lowest;
        helper.setVisible(R.id.exchange_item_tag, isLowest || item == highest);
        if (isLowest || item == highest) {
            helper.setText(R.id.exchange_item_tag, isLowest ? "最低" : "最高")
                    .setTextColor(R.id.exchange_item_tag, isLowest ? Color.parseColor("#1AAD19") : Color.parseColor("#F4511E"));
        }
    }
}
