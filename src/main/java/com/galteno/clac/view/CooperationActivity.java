/*
 * Contact screen that lists cooperation contacts by department in an expandable list, with every
 * group expanded. initData builds one department with two contacts in memory and shows it at once.
 * getData also asks the presenter, and a reply goes through the same updateUI and replaces the
 * list. Group clicks are consumed so groups stay open, and a failure only shows a toast.
 */
package com.galteno.clac.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteno.clac.R;
import com.galteno.clac.adapter.ContactAdapter;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.component.DaggerCooperationComponnet;
import com.galteno.clac.model.ContactList;
import com.galteno.clac.module.CooperationModule;
import com.galteno.clac.presenter.CooperationPresenter;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.weidget.CustomProgressDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

import javax.inject.Inject;

public class CooperationActivity extends BaseActivity implements BaseView<ContactList> {

    ImageView back;
    TextView titleText;
    ExpandableListView coopreationExpanlistview;
     @Inject
    CooperationPresenter presenter;
     @Inject
     CustomProgressDialog dialog;

     @Override
    public void injectModule() {
        // Wires this view and the shared network component into the component, then fills
        // presenter and dialog.
        DaggerCooperationComponnet.builder()
                .netComponent(MyApplication.getApplication().getNetComponent())
                .cooperationModule(new CooperationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        //测试数据

        ContactList contactList=new ContactList();
        // The list is built by hand with one department at order index 1, so the screen has
        // content before any server reply.
        contactList.obj=new ArrayList<>();
        ContactList.ObjBean objBean=new ContactList.ObjBean();
        objBean.id="ff8080815dc596c8015dc5f61b4b00f3";
        objBean.department="商务合作";
        objBean.orderIndex=1;
        objBean.setInfo=new ArrayList<>();
        objBean.setInfo.add(new ContactList.ObjBean.SetInfoBean("contact.one@mail.example","","张三"));
        objBean.setInfo.add(new ContactList.ObjBean.SetInfoBean("contact.two@mail.example","","李四"));
        contactList.obj.add(objBean);
        // updateUI uses the bound list view, so the views must already be bound when initData
        // runs.
        updateUI(contactList);

    }

    @Override
    public  void initView() {
        titleText.setText("联系我们");
        // The header is inflated with no parent and added to the list above the department groups.
        View head= View.inflate(this,R.layout.coopreation_head,null);
        coopreationExpanlistview.addHeaderView(head);
    }

    @Override
    public void setListener() {
        back.setOnClickListener((view)->{
            finish();
        });

        // Returning true consumes the click, so tapping a group header never collapses it.
        // Together with expandAll, this keeps every group open.
        coopreationExpanlistview.setOnGroupClickListener((ExpandableListView parent,
                                               View v, int groupPosition, long id)-> true);
    }

    @Override
    public void getData() {
          presenter.getData();
    }



    @Override
    public void showLoading() {
        if (dialog!=null)dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog!=null&&dialog.isShowing())dialog.dismiss();
    }

    @Override
    public void updateUI(ContactList obj) {
         // A new adapter is built on each call, so a server reply replaces the local list shown by
         // initData.
         ContactAdapter contactAdapter=new ContactAdapter(obj.obj,this);
         coopreationExpanlistview.setAdapter(contactAdapter);
         expandAll(contactAdapter);
    }

    /**
     *  默认合作信息展开
     */
    private void expandAll(ContactAdapter contactAdapter) {
        // Expands groups 0 through getGroupCount()-1. With the local data that is just group 0.
        for (int i = 0; i <contactAdapter.getGroupCount() ; i++) {
            coopreationExpanlistview.expandGroup(i);
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showOnFailure() {
        // Only a toast is shown, and the list keeps whatever data it already had.
        ToastUitl.showShort(getResources().getString(R.string.check_network));
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public int getResourcesId() {
        return R.layout.activity_coopreation;
    }
}
