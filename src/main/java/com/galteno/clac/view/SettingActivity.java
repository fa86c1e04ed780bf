/*
 * Shows the settings screen. initView sets the title, makes back finish the activity and fills the
 * list through SettingAdapter with two entries. Tapping an entry opens a screen chosen by its
 * position. The privacy text opens WebViewActivity with "title" and "path" extras, and
 * WebViewActivity reads those in initData. The view fields are filled by
 * SettingActivity_ViewBinding.
 */
package com.galteno.clac.view;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galteno.clac.R;
import com.galteno.clac.adapter.SettingAdapter;
import com.galteno.clac.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.privacy)
    TextView privacy;
    @Override
    public int getResourcesId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        titleText.setText("设置");
        back.setOnClickListener(view -> finish());
        // Item order decides routing, so position 0 opens CooperationActivity and position 1 opens
        // AboutActivity; reordering the list requires changing the click branches too.
        List<String> list = new ArrayList<>();
        list.add("联系我们");
        list.add("关于");
        SettingAdapter adapter = new SettingAdapter(SettingActivity.this, list);
        listview.setAdapter(adapter);
        // Positions other than 0 and 1 fall through both branches and do nothing.
        listview.setOnItemClickListener((adapterView, view, pos, l) -> {
            if (pos == 0) {
                startActivity(new Intent(SettingActivity.this, CooperationActivity.class));
            } else if (pos == 1) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });

        privacy.setOnClickListener(view -> {
            // The extra keys "title" and "path" must match the keys WebViewActivity reads.
            Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
            intent.putExtra("title", "PK汇率隐私政策");
            intent.putExtra("path","http://www.app.example/privacy_policy/pk_privacy_policy.html  ");
            startActivity(intent);
        });
    }
}
