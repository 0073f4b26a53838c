/*
 * A tab with three action rows and a version label. onBindView finds the views, writes the app's
 * version name into the label, and then attaches one click listener per row. The join row fires a
 * view intent for a group-join URI built from a constant key, and a toast reports whether any app
 * accepted it. The declaration row pushes DeclareFragment through the parent fragment's delegate,
 * and the update row asks the Bugly Beta module to check for an upgrade.
 */
package com.home.garbage.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.home.garbage.R;
import com.home.garbage.ui.bottom.BottomItemFragment;
import com.home.garbage.util.CommonUtils;
import com.home.garbage.util.ConstantKey;
import com.tencent.bugly.beta.Beta;

/**
 * 「其他」 相关
 */

public class OtherFragment extends BottomItemFragment {

    //加入我们
    private LinearLayout joinUsLayout;
    //声明
    private LinearLayout declareLayout;
    //更新
    private LinearLayout updateLayout;
    //当前版本号
    private TextView versionNameTextView;

    @Override
    public Object setLayout() {
        return R.layout.fragment_other;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        joinUsLayout = $(R.id.layout_join_us);
        declareLayout = $(R.id.layout_declare);
        updateLayout = $(R.id.layout_update);
        versionNameTextView = $(R.id.tv_version_name);

        initCode();
        initUIListener();
    }

    private void initUIListener() {
        joinUsLayout.setOnClickListener(mJoinUsLayoutListener);
        declareLayout.setOnClickListener(mDeclareLayoutListener);
        updateLayout.setOnClickListener(mUpdateLayoutListener);
    }

    //=================处理UI的点击事件===================//
    private View.OnClickListener mJoinUsLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The toast text depends only on whether startActivity threw, not on whether joining
            // the group later succeeds.
            if(joinQQGroup(ConstantKey.QQ_FADE_KEY)){
                Toast.makeText(mActivity, "立刻为您飞往小垃圾群", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mActivity, "您的手机未安装QQ应用，请先安装", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private View.OnClickListener mDeclareLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getParentFragments().getSupportDelegate().start(DeclareFragment.newInstance());
        }
    };

    /**
     * 检测更新
     */
    private View.OnClickListener mUpdateLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The request goes to the Bugly Beta upgrade module, which handles any prompt or
            // download from there.
            Beta.checkUpgrade(true,false);
        }
    };


    /****************
     * 发起添加群流程，调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as-is to the end of the fixed URI, with no encoding of its own.
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // When no installed app handles this URI scheme, startActivity throws
        // ActivityNotFoundException. The catch turns that, and any other exception, into false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * 初始化版本
     */
    private void initCode() {
        // The version string from CommonUtils is shown unchanged, with no prefix or formatting.
        String versionName = CommonUtils.getAPPVersionName(mActivity);
        versionNameTextView.setText(versionName);
    }


    /**
     * Takes no arguments, so every instance starts the same way and reads its state in onBindView.
     */
    public static OtherFragment newInstance(){
        return new OtherFragment();
    }
}
