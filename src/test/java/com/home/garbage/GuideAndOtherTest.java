/*
 * Exercises MainActivity's second and third bottom tabs once startMain has loaded the service
 * data. The guide test compares the four tabs' titles and icons, then one page's texts and colour,
 * with the GarbageEntity loaded for that category. The other tests tap rows of the third tab: the
 * version label, the join row with and without an activity for its link, the declaration page with
 * its back arrow, and the update check.
 */
package com.home.garbage;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.home.garbage.activity.MainActivity;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.entity.GarbageEntity;
import com.home.garbage.ui.bottom.ProxyBottomFragment;
import com.home.garbage.ui.other.DeclareFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideAndOtherTest extends AppTestCase {

    @Test
    public void guideShowsTheFourCategoriesWithTheServicesTexts() throws InterruptedException {
        MainActivity main = startMain();
        // Index 1 is the guide tab; index 2 is the tab with the version, join, declaration and
        // update rows.
        tab(main, 1);
        SmartTabLayout tabs = main.findViewById(R.id.layout_smart_tab);
        String[] names = {"可回收物", "有害垃圾", "湿垃圾", "干垃圾"};
        int[] icons = {R.drawable.icon_khs, R.drawable.icon_yhlj, R.drawable.icon_slj, R.drawable.icon_glj};
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i);
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.iv_type_icon)).getDrawable()).getCreatedFromResId());
        }
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        // The page is looked up by child index, so the check relies on the pager holding its pages
        // as children in page order.
        View page = pager.getChildAt(1);
        GarbageEntity hazardous = GarbageManager.getInstance().getGarbageMap().get("有害垃圾");
        assertEquals("有害垃圾", text(page, R.id.tv_title));
        // The page texts must match the entity fields verbatim, so any reformatting on the page
        // fails here.
        assertEquals(hazardous.getExplain(), text(page, R.id.tv_define));
        assertEquals(hazardous.getRequire(), text(page, R.id.tv_require));
        assertEquals(hazardous.getCommon(), text(page, R.id.tv_common));
        assertEquals("HAZARDOUS", text(page, R.id.tv_title_english));
        assertEquals("有害垃圾投放要求", text(page, R.id.tv_require_hint));
        // The cast needs the banner background to be a ColorDrawable; any other drawable would
        // throw.
        assertEquals(main.getResources().getColor(R.color.yhlj),
                ((ColorDrawable) page.findViewById(R.id.view_require_hint_bg).getBackground()).getColor());
    }

    @Test
    public void otherShowsTheVersionAndJoinUsToastsWhetherAnAppTakesTheLink() throws InterruptedException {
        MainActivity main = startMain();
        tab(main, 2);
        assertEquals("v1.1.2", ((TextView) main.findViewById(R.id.tv_version_name)).getText().toString());
        // An intent no activity can take now fails as it would on a device, and the first tap must
        // then show the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.layout_join_us);
        assertEquals("您的手机未安装QQ应用，请先安装", ShadowToast.getTextOfLatestToast());

        // Registering an activity with a filter for the mqqopensdkapi scheme makes the link
        // resolvable, so the second tap must launch it and show the other toast.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqopensdkapi");
        ComponentName qq = new ComponentName("qq", "qq.Join");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(qq, filter);
        click(main, R.id.layout_join_us);
        assertEquals("立刻为您飞往小垃圾群", ShadowToast.getTextOfLatestToast());
        // The started intent proves the link was actually sent, not just the toast shown.
        assertEquals("mqqopensdkapi", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void declarationOpensTheBundledPageAndItsBackArrowPopsIt() throws Exception {
        MainActivity main = startMain();
        tab(main, 2);
        click(main, R.id.layout_declare);
        assertTrue(top(main) instanceof DeclareFragment);
        WebView web = main.findViewById(R.id.webview);
        assertEquals("file:///android_asset/declare.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the asset is checked on its own to open and
        // start with a byte.
        try (InputStream page = main.getAssets().open("declare.html")) {
            assertTrue(page.read() > 0);
        }
        click(main, R.id.iv_back);
        // Back pops the declaration, leaving the bottom-tab fragment on top again.
        assertTrue(top(main) instanceof ProxyBottomFragment);
    }

    @Test
    public void updateRowRunsBuglysManualCheck() throws InterruptedException {
        MainActivity main = startMain();
        tab(main, 2);
        // Clearing earlier toasts makes sure the one checked comes from this click.
        ShadowToast.reset();
        click(main, R.id.layout_update);
        // A manual check that is not silent tells the user it is checking; the answer needs
        // Tencent's upgrade server, which can't be reached here.
        assertTrue(ShadowToast.showedToast(Beta.strToastCheckingUpgrade));
    }
}
