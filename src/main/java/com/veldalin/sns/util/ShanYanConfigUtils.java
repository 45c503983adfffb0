/*
 * Builds the UI configuration for the SDK's one-key phone number login page. It loads the button
 * and checkbox drawables and the background color from app resources. It inflates a custom header
 * layout whose back arrow closes the SDK's authorization activity. All of this goes into one
 * builder chain, which also hides the status bar, title bar and logo, and sets the number, login
 * button, agreement links and slogan.
 */
package com.veldalin.sns.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.veldalin.sns.R;

public class ShanYanConfigUtils {

    /**
     * Each call loads the resources again and inflates a new custom view, so each returned config
     * owns its own view.
     */
    public static ShanYanUIConfig getCJSConfig(Context mContext){
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.common_btn_bg);
        Drawable checkedImg = mContext.getResources().getDrawable(R.mipmap.photo_select);
        Drawable uncheckedImg = mContext.getResources().getDrawable(R.mipmap.photo_unselect);
        // The background is passed as a ColorDrawable built from this color, not as an image.
        int windowBg = mContext.getResources().getColor(R.color.common_bg_color);


        // The layout is inflated with a null parent, so its root layout parameters are dropped;
        // they are set explicitly below.
        LinearLayout linearLayoutone = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.quick_login_custom_layout, null);
        // The layout must contain a view with id back_iv, or the listener call below fails on
        // null.
        ImageView back_iv = linearLayoutone.findViewById(R.id.back_iv);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the authorization page through the SDK's singleton manager.
                OneKeyLoginManager.getInstance().finishAuthActivity();

            }
        });

        // Full width and wrapped height for the custom header, with its children centered
        // horizontally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayoutone.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayoutone.setLayoutParams(layoutParams);

        // The offsets, sizes and colors set here are passed straight to the SDK, and the page is
        // laid out from them. The agreement checkbox starts in the checked state, and the SDK's
        // own slogan is hidden while the operator slogan stays visible.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //自定义状态栏是否全屏显示  true全屏显示；false不全屏显示。
                .setFullScreen(true)
                //自定义状态栏是否显示 true隐藏状态栏；false显示状态栏。
                .setStatusBarHidden(true)

                //自定义授权页背景
                .setAuthBGImgPath(new ColorDrawable(windowBg))

                .setAuthNavHidden(true)

                //隐藏授权页logo图标
                .setLogoHidden(true)

                //自定义号码字体颜色
                .setNumberColor(Color.parseColor("#ffffff"))
                //设置手机号码相对于logo底部Y偏移
                .setNumFieldOffsetY(250)
                //设置手机号码字体大小
                .setNumberSize(28)

                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                //设置登录文字按钮文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //自定义登录按钮样式
                .setLogBtnImgPath(drawable)
                //设置登录按钮文字大小
                .setLogBtnTextSize(16)
                //自定义登录按钮高度
                .setLogBtnHeight(44)
                //自定义登录按钮相对于标题栏底部Y轴偏移
                .setLogBtnOffsetY(360)

                //自定义协议（一）的名字和URL
                .setAppPrivacyOne("见见用户协议","http://page.example/registerAgreement")
                //自定义协议（二）的名字和URL
                .setAppPrivacyTwo("见见隐私政策","http://page.example/privacyAgreement")
                //自定义协议颜色
                .setAppPrivacyColor(Color.parseColor("#ffffff"),Color.parseColor("#F54B64"))
                .setPrivacyText("我同意", "、", "和\n", "、", "进行本机号码登录")
                .setPrivacyOffsetBottomY(20)
                //自定义勾选框状态
                .setPrivacyState(true)
                //自定义隐私条款字体文字大小
                .setPrivacyTextSize(10)
                //设置隐私条款相对屏幕左边x轴偏移
                .setPrivacyOffsetX(26)


                //自定义勾选框未选中时图标
                .setUncheckedImgPath(uncheckedImg)
                //自定义勾选框选中时图标
                .setCheckedImgPath(checkedImg)


                //开发者可选择手动设置slogan的显示状态，默认显示
                .setSloganHidden(false)
                //设置slogan相对于标题栏下边缘y偏移
                .setSloganOffsetY(290)
                //设置是否隐藏SDK自带slogan
                .setShanYanSloganHidden(true)


                //添加自定义视图
                .addCustomView(linearLayoutone,false,false,null)

                .build();

        // The config is returned for the caller to hand to the login manager; nothing is cached
        // here.
        return uiConfig;

    }


}
