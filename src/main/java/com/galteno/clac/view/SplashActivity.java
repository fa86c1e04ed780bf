/*
 * Shows the launch screen and routes the user on from there. injectModule first builds the Dagger
 * component from the application's network component and injects this activity. It then branches
 * on the stored policy-agreement flag. Without agreement it hides the ad and shows a modal consent
 * dialog. Declining opens a second confirmation dialog, where the left choice exits and the right
 * choice opens MainActivity. With agreement it shows the ad and opens MainActivity after two
 * seconds, then finishes. DialogClickAllListener carries the left and right choices out of both
 * dialogs.
 */
package com.galteno.clac.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galteno.clac.R;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.component.DaggerSplashComponnet;
import com.galteno.clac.module.SplashModule;
import com.galteno.clac.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getResourcesId() {
        return R.layout.activity_splash;
    }

    /**
     * ad is used inside injectModule, so it must already be bound by the time injectModule runs.
     */
    @BindView(R.id.ad)
    ImageView ad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void injectModule() {
        DaggerSplashComponnet.builder()
            .netComponent(MyApplication.getApplication().getNetComponent())
            .splashModule(new SplashModule(this))
            .build()
            .inject(this);
        // This flag alone picks between the consent dialogs and the timed jump to MainActivity.
        boolean isAgreePolicy = SharedPreferencesUtils.isAgreePolicy();
        if (!isAgreePolicy) {
            ad.setVisibility(View.GONE);
            // Here left means decline and closes the splash, while right opens MainActivity
            // without finishing this activity.
            showLaunchHintDialog(this, new DialogClickAllListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            });
        } else {
            ad.setVisibility(View.VISIBLE);
            // The timer emits off the main thread, so observeOn moves the callback to the UI
            // thread. It ends with the splash, so leaving it opens nothing.
            Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                });
        }
    }

    /**
     * Nothing is loaded here, because all of the splash logic lives in injectModule.
     */
    @Override
    public void getData() {

    }

    /**
     * Shows the non-cancelable consent dialog. The context both hosts the dialog and starts the
     * policy page, so it must be an activity-capable context. Agreeing calls onRightClick and then
     * dismisses the dialog.
     */
    public static void showLaunchHintDialog(final Context context, final DialogClickAllListener dialogClickListener) {
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_user_hint);
        TextView dialog_content = mDialog.findViewById(R.id.tv_content);
        View dialog_disagree = mDialog.findViewById(R.id.tv_disagree);
        View dialog_agree = mDialog.findViewById(R.id.tv_agree);

        dialog_agree.setOnClickListener(v -> {
            dialogClickListener.onRightClick();
            mDialog.dismiss();
        });

        // Only the second policy title in this text is made clickable.
        String hint =
            "用户需知\n感谢您使用PK汇率！\n\n我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在使用我们的产品前请认真阅读《PK汇率隐私政策》的全部内容，同意并接受全部条款后方可开始使用我们的服务。您的信息仅用于为您提供服务，如果您仍然不同意《PK汇率隐私政策》很遗憾我们将无法继续为您提供服务。";
        // The span offsets are fixed indices into hint. The second 《PK汇率隐私政策》 starts at index 123
        // and is 10 chars long, so the end 133 is exclusive. Editing any text before it shifts the
        // link.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        //第二处《PK汇率隐私政策》可点击并变色
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "PK汇率隐私政策");
                intent.putExtra("path","http://www.app.example/privacy_policy/pk_privacy_policy.html  ");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState without calling super drops ClickableSpan's default
                // link styling, which is why the underline is added separately below.
                ds.setColor(ContextCompat.getColor(context,R.color.selected_color));
            }
        }, 123, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new UnderlineSpan(), 123, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_content.setText(spannableStringBuilder);

        // Disagreeing leaves this dialog open and stacks the confirmation over it. A left choice
        // there dismisses this dialog and then calls the outer onLeftClick, while a right choice
        // calls onRightClick and then dismisses it.
        dialog_disagree.setOnClickListener(v -> showDialog(context, new DialogClickAllListener() {
            @Override
            public void onLeftClick() {
                mDialog.dismiss();
                dialogClickListener.onLeftClick();
            }

            @Override
            public void onRightClick() {
                dialogClickListener.onRightClick();
                mDialog.dismiss();
            }
        }));
        // Touching outside the dialog or pressing back cannot close it, so the user must choose
        // either agree or disagree.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Builds the second confirmation dialog. Each button dismisses that dialog first and then
     * forwards the left or right choice to the caller.
     */
    private static void showDialog(Context context, DialogClickAllListener dialogClickListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog);
        TextView dialog_name = dialog.findViewById(R.id.tv_item_dialog_name);
        TextView dialog_cancel = dialog.findViewById(R.id.tv_item_dialog_cancel);
        TextView dialog_affirm = dialog.findViewById(R.id.tv_item_dialog_affirm);
        dialog_name.setText("您的信息仅用于为您提供服务，如果您仍然不同意《PK汇率隐私政策》，很遗憾我们将无法继续为您提供服务。");
        dialog_cancel.setText("确定退出");
        dialog_affirm.setText("同意并继续");

        dialog_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            dialogClickListener.onLeftClick();
        });
        dialog_affirm.setOnClickListener(v -> {
            dialog.dismiss();
            dialogClickListener.onRightClick();
        });
        dialog.show();
    }

    /**
     * In these callers, left means decline and exit, and right means agree and continue.
     */
    public interface DialogClickAllListener {
        void onLeftClick();

        void onRightClick();
    }

}
