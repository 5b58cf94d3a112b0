/*
 * Base activity for the SDK's screens that wraps each content view in a vertical container with a
 * title bar on top, then styles that bar. Every setContentView overload wraps the view in
 * contentView and then runs setupTitleBar, which sets the title text, wires the back button and
 * finally applies UICustomization and ThemeManager colors in configTitleBarUI. Subclasses change
 * this through hook methods such as hasTitleBar, forceTitleCenter, showBackIcon and
 * onTitleBarBackPressed. onCreate fixes saved-state class loaders, requests an orientation,
 * applies config and starts the SDK if needed. The focus and configuration callbacks switch
 * notched landscape screens to fullscreen and pad the bar.
 */
package com.qiyukf.uikit.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.util.ScreenUtils2;
import com.qiyukf.uikit.common.fragment.TFragment;
import com.qiyukf.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.util.StringRes;
import com.qiyukf.unicorn.util.ResourceUtils;
import com.qiyukf.unicorn.util.AgreementCallback;
import com.qiyukf.unicorn.util.ConfigHelper;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.activity.LeaveMessageActivity;
import com.qiyukf.unicorn.ui.activity.LeaveMsgCustomFieldMenuActivity;

import java.util.Set;

public abstract class BaseFragmentActivity extends FragmentActivity {

    private static final String TAG = "BaseFragmentActivity";

    /**
     * Null until a content view is set while hasTitleBar is true; getTitleBarHeight checks for
     * null, and the notch handlers touch it only when hasTitleBar is true.
     */
    protected ViewGroup titleBar;
    /**
     * Looked up in setupTitleBar; configTitleBarUI swaps its image only when it is non-null and
     * showBackIcon is true.
     */
    private ImageView backIcon;
    private boolean destroyed = false;

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through the CharSequence overload, so the title
        // bar text view is updated too and not only the window title.
        String title = getString(titleId);
        setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null root, so the layout's own root layout params are dropped; the view
        // gets MATCH_PARENT sizing when contentView wraps it.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // The wrapper must be attached before setupTitleBar runs, because the title bar views are
        // found with findViewById, which only sees views already in the window.
        super.setContentView(contentView(view));
        setupTitleBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(contentView(view), params);
        setupTitleBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title text view exists only when a title bar was inflated; without it the lookup
        // gives null and only the window title changes.
        TextView textView = (TextView) findViewById(R.id.ysf_title_bar_title);
        if (textView != null) {
            textView.setText(title);

            if (ThemeManager.getInstance().isThemeEnabled()) {
                textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleTextColor()));
            }
        }
    }

    /**
     * Hook for subclasses; returning false makes contentView return the view unwrapped and skips
     * all title bar setup, leaving titleBar null.
     */
    protected boolean hasTitleBar() {
        return true;
    }

    private View contentView(View customView) {
        if (hasTitleBar()) {
            // merge view
            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);

            // title bar
            titleBar = (ViewGroup) LayoutInflater.from(this).inflate(titleBarLayout(), container, false);
            container.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.ysf_title_bar_height));
            // Added after the bar, so in the vertical container the content sits below the bar and
            // fills the space left.
            container.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return container;
        } else {
            return customView;
        }
    }

    private int titleBarLayout() {
        UICustomization customization = getUICustomization();
        // The centered layout is used when the customization asks for it or a subclass forces it;
        // for example titleCenter false with forceTitleCenter true still gives
        // ysf_title_bar_center.
        if ((customization != null && customization.titleCenter) || forceTitleCenter()) {
            return R.layout.ysf_title_bar_center;
        } else {
            return R.layout.ysf_title_bar;
        }
    }

    protected boolean forceTitleCenter() {
        return false;
    }

    private void setupTitleBar() {
        if (hasTitleBar()) {
            // Re-applies the current title, because the title text view did not exist when the
            // title may have been set earlier.
            setTitle(getTitle());

            View backButton = findViewById(R.id.ysf_title_bar_back_area);
            backIcon = (ImageView) findViewById(R.id.ysf_title_bar_back_view);
            // When showBackIcon is false, only the icon is hidden; the back area gets no click
            // listener, so tapping it does nothing.
            if (showBackIcon()) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTitleBarBackPressed();
                    }
                });
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    // SRC_IN tints the drawable's opaque pixels with the theme title color and
                    // keeps the icon's shape.
                    backIcon.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance()
                            .getThemeConfig().getTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
            } else {
                backIcon.setVisibility(View.GONE);
            }
            // Runs last, so customization values override the theme tints set just above.
            configTitleBarUI();
        }
    }

    protected void onTitleBarBackPressed() {
        onBackPressed();
    }

    protected boolean showBackIcon() {
        return true;
    }

    /**
     * Background priority is a positive resource id, then a non-zero color, then the theme title
     * bar color; if none applies, the layout's own background stays. The status bar follows the
     * same pattern and falls back to white; only the theme branch also colors the navigation bar.
     */
    protected void configTitleBarUI() {
        UICustomization customization = getUICustomization();
        if (customization != null) {
            // titleBar
            if (customization.titleBackgroundResId > 0) {
                titleBar.setBackgroundResource(customization.titleBackgroundResId);
            } else if (customization.titleBackgroundColor != 0) {
                titleBar.setBackgroundColor(customization.titleBackgroundColor);
            } else if (ThemeManager.getInstance().isThemeEnabled()) {
                titleBar.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleBarColor()));
            }

            // statusBar
            if (customization.statusBarColor != 0) {
                AgreementCallback.setStatusBarColor(this, customization.statusBarColor);
            } else if (ThemeManager.getInstance().isThemeEnabled()) {
                AgreementCallback.setStatusBarColor(this,
                        Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleBarColor()));
                AgreementCallback.setNavigationBarColor(this,
                      Color.parseColor(ThemeManager.getInstance().getThemeConfig().getColorConfig().getNavigationBarColor()));
            } else {
                AgreementCallback.setStatusBarColor(this, this.getResources().getColor(R.color.ysf_white));
            }

            // back icon
            if (showBackIcon() && backIcon != null) {
                if (customization.titleBackBtnIconResId != 0) {
                    backIcon.setImageResource(customization.titleBackBtnIconResId);
                }
            }

            // Runs after the custom back icon step, so titleBarStyle 1 replaces any custom icon
            // with the white one and turns the title white.
            if (isDarkStyle()) {
                ImageView backIcon = (ImageView) findViewById(R.id.ysf_title_bar_back_view);
                TextView title = (TextView) findViewById(R.id.ysf_title_bar_title);

                backIcon.setImageResource(R.drawable.ysf_title_bar_back_icon_white);
                title.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns 0 when there is no bar or it is not VISIBLE; before the first layout pass getHeight
     * is also 0.
     */
    protected int getTitleBarHeight() {
        if (titleBar != null && titleBar.getVisibility() == View.VISIBLE) {
            return titleBar.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Every path returns a non-null object: a fresh default UICustomization when the SDK is not
     * initialized or no options or customization are set, otherwise the configured instance.
     */
    protected UICustomization getUICustomization() {
        if (!Unicorn.isInit()) {
            return new UICustomization();
        }

        if (UnicornCore.getOptions() != null
                && UnicornCore.getOptions().uiCustomization != null) {
            return UnicornCore.getOptions().uiCustomization;
        }
        return new UICustomization();
    }

    private boolean isDarkStyle() {
        UICustomization customization = getUICustomization();
        return customization != null && customization.titleBarStyle == 1;
    }

    /**
     * With the theme enabled, showAvatar must be 1, and the case avatarMode 1 with avatarStatus 0
     * is excluded; for example showAvatar 1, avatarMode 1, avatarStatus 0 gives false, while
     * avatarMode 2 gives true. Without the theme, the customization flag decides.
     */
    protected boolean isShowTitleAvatar() {
        if (ThemeManager.getInstance().isThemeEnabled()) {
            return ThemeManager.getInstance().getThemeConfig().getShowAvatar() == 1
                    && (ThemeManager.getInstance().getThemeConfig().getAvatarMode() != 1 || ThemeManager
                    .getInstance().getThemeConfig().getAvatarStatus() != 0);
        } else {
            if (getUICustomization() != null) {
                return getUICustomization().isShowTitleAvatar;
            }
        }
        return false;
    }

    protected View addViewMenu(int resId) {
        View view = LayoutInflater.from(this).inflate(resId, null);
        return addViewMenu(view);
    }

    protected TextView addTextMenu(int resId) {
        String txt = getString(resId);
        return addTextMenu(txt);
    }

    protected TextView addTextMenu(String txt) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout
                .ysf_action_bar_right_text_menu, null);
        // The light selector is used for the dark title bar style, and the dark selector
        // otherwise, so the text contrasts with the bar.
        textView.setTextColor(isDarkStyle() ? getResources().getColorStateList(R.color
                .ysf_title_bar_text_color_light_selector) : getResources().getColorStateList(R.color
                .ysf_title_bar_text_color_dark_selector));
        textView.setText(txt);
        addViewMenu(textView);
        return textView;
    }

    protected View addViewMenu(View view) {
        // When there is no actions layout, for example with no title bar, the view is returned but
        // never attached.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ysf_title_bar_actions_layout);
        if (layout != null) {
            layout.addView(view);
        }
        return view;
    }

    protected void replaceFragment(int layoutId, TFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().m();
        transaction.s(layoutId, fragment);
        // Any exception from the final transaction call is logged under TAG and not rethrown, so a
        // failed replacement leaves the old fragment in place.
        try {
            transaction.j();
        } catch (Exception e) {
            AbsUnicornLog.e(TAG, "repleaseFragment is error", e);
        }
    }

    public void setAvatar(
            Bitmap avatarBitmap,
            String name, boolean isSetTxt) {
        TextView textView = (TextView) findViewById(R.id.ysf_title_bar_title);
        // The avatar block shows only when isShowTitleAvatar is true, and then it hides the plain
        // title text view. If the avatar container or image view is missing, the method returns
        // early and the plain title stays visible.
        if (isShowTitleAvatar()) {
            LinearLayout avatarLL = (LinearLayout) findViewById(R.id.ysf_ll_title_bar_avatar);
            TextView title = (TextView) findViewById(R.id.ysf_tv_title_bar_avatar);
            HeadImageView avatar = (HeadImageView) findViewById(R.id.ysf_iv_title_bar_avatar);

            if (avatarLL == null || avatar == null) {
                return;
            }
            avatarLL.setVisibility(View.VISIBLE);
            if (getUICustomization() != null) {
                avatar.setShape(getUICustomization().avatarShape);
            }
            if (title != null) {
                // An empty or null name hides the name label and shows only the avatar image.
                if (!TextUtils.isEmpty(name)) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(name);
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        title.setTextColor(Color.parseColor(ThemeManager.getInstance()
                                .getThemeConfig().getTitleTextColor()));
                    }
                } else {
                    title.setVisibility(View.GONE);
                }
            }

            avatar.setImageBitmap(avatarBitmap);

            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void changeFullScreen(Activity activity, boolean enable) {
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so bits outside the mask keep their state when the
        // mask is ORed in or cleared.
        int uiOptions = decorView.getSystemUiVisibility();
        if (enable) {
            uiOptions |= 0x00001606;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the window attributes are fetched, passed to the helper and
                // written back, since changes to a LayoutParams copy take effect only through
                // setAttributes.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                com.huawei.hms.activity.a_2.a(lp, 1);
                activity.getWindow().setAttributes(lp);

            }
        } else {
            uiOptions &= ~0x00000606;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                com.huawei.hms.activity.a_2.a(lp, 0);
                activity.getWindow().setAttributes(lp);
            }
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus does nothing. The padding uses the notch height on both sides, so the bar
        // stays symmetric.
        if (hasFocus) {
            // Every time focus is regained on a notched device in landscape, this switches to
            // fullscreen and pads the bar left and right by the notch height.
            if (hasTitleBar() && ResourceUtils.hasNotch(this)
                    && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeFullScreen(this, true);
                titleBar.setPadding(ResourceUtils.getNotchHeight(), 0, ResourceUtils.getNotchHeight(), 0);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Config is applied again on every configuration change, just as in onCreate.
        ConfigHelper.applyConfig(this);

        // Landscape repeats the focus path; portrait leaves fullscreen and clears the padding, so
        // rotating back restores the normal bar.
        if (hasTitleBar() && ResourceUtils.isNotchScreen()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeFullScreen(this, true);
                titleBar.setPadding(ResourceUtils.getNotchHeight(), 0, ResourceUtils.getNotchHeight(), 0);
            } else {
                changeFullScreen(this, false);
                titleBar.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before the framework back handling, so the fragment manager is told by name through
        // the helper to note that its state is not saved before it pops.
        invokeFragmentManagerNoteStateNotSaved();
        super.onBackPressed();
    }

    @TargetApi(11)
    private void invokeFragmentManagerNoteStateNotSaved() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ScreenUtils2.invokeMethod(fragmentManager, "noteStateNotSaved", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because that call restores saved state from this bundle,
        // and the class loaders have to be set first.
        intercept(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // After the frame is created, the orientation is requested first, then config is applied,
        // then the SDK is started if its service is not yet up.
        configOrientation();
        ConfigHelper.applyConfig(this);
        if (!SDKCache.hasServiceInited()) {
            AbsUnicornLog.i(TAG, "onCreate, !SDKCache.hasServiceInited()");
            Unicorn.initSdk();
        }
        AbsUnicornLog.i(TAG, "onCreate, savedInstanceState");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AbsUnicornLog.i(TAG, "onDestroy");
        destroyed = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to StringRes after the framework's own dispatch to fragments.
        StringRes.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
    }

    protected boolean isDestroyedCompatible() {
        return isDestroyedCompatible17();
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    private void intercept(Context context, Bundle bundle) {
        // A null bundle, as on a first launch with no saved state, needs nothing.
        if (context == null || bundle == null) {
            return;
        }

        // Runs only on API 28 and 29 exactly. It sets the app class loader on the outer bundle and
        // on each nested Bundle under the saved-state registry key, so Parcelable values in them
        // are read with that loader.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            bundle.setClassLoader(context.getClassLoader());
            Bundle state = bundle.getBundle("androidx.lifecycle"
                    + ".BundlableSavedStateRegistry.key");
            if (state != null) {
                Set<String> ks = state.keySet();
                for (String key : ks) {
                    Object value = state.get(key);
                    if (value instanceof Bundle) {
                        ((Bundle) value).setClassLoader(context.getClassLoader());
                    }
                }
            }
        }
    }

    private void configOrientation() {
        UICustomization customization = getUICustomization();
        if (customization == null) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // leave message screens keep their own orientation
            if (!(this instanceof LeaveMessageActivity) && !(this instanceof LeaveMsgCustomFieldMenuActivity)) {
                // A value of 1 requests landscape, 2 requests sensor-based rotation, and any other
                // value, including 0, requests portrait.
                if (customization.screenOrientation == 1) {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (customization.screenOrientation == 2) {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }
}
