/*
 * Screen that shows the installed app version and an about text loaded by the injected presenter.
 * injectModule fills the presenter and progress dialog, and the view binding fills the view
 * fields. The presenter then reports back through showLoading, dismissLoading and updateUI.
 */
package com.galteno.clac.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.galteno.clac.R;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.component.DaggerAboutCompoent;
import com.galteno.clac.model.About;
import com.galteno.clac.module.AboutModule;
import com.galteno.clac.presenter.AboutPresenter;
import com.galteno.clac.utils.DeviceUtil;
import com.galteno.clac.weidget.CustomProgressDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements BaseView<About> {


    TextView version;
    TextView content;
    ImageView back;
    TextView titleText;
    @Inject
    AboutPresenter presenter;
    @Inject
    CustomProgressDialog dialog;


    @Override
    public void injectModule() {
          // Combines a module holding this view with the application's shared network component,
          // then injects the @Inject fields. presenter and dialog stay null until this runs.
          DaggerAboutCompoent.builder()
                .aboutModule(new AboutModule(this))
                .netComponent(MyApplication.getApplication().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        titleText.setText("关于");
        // The version text is set locally and does not wait for the presenter's reply.
        version.setText(DeviceUtil.getVersionName(this));
        back.setOnClickListener((view) ->{
            finish();
        });
    }

    @Override
    public void getData() {
          presenter.getData();
    }



    @Override
    public void showLoading() {
        // The null check lets this run even if injection has not set the dialog.
        if (dialog!=null)dialog.show();
    }

    @Override
    public void dismissLoading() {
        // Only a dialog that is on screen is dismissed, so calling this twice is harmless.
        if (dialog!=null&&dialog.isShowing())dialog.dismiss();
    }

    @Override
    public void updateUI(About obj) {
        // Expects a reply whose obj field is set, since obj.obj.content is read directly.
        content.setText(obj.obj.content);
    }


    @Override
    public void showNoData() {

    }

    @Override
    public void showOnFailure() {

    }


    @Override
    public LifecycleTransformer bindLifecycle() {
        // Subscriptions that use this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public int getResourcesId() {
        return R.layout.activity_about;
    }
}
