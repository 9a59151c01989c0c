/*
 * Shows one car's detail page: initData reads the carId extra and asks the presenter for the
 * detail, records a history entry and checks login when the stored "type" preference is 0, and
 * places an error layout beside viewMain. When showFavorite receives a CarFavorite, it stores it
 * and its car, and bindFavorite fills the price labels, the banner, the style grid and the
 * favorite icon. Clicking a style switches the banner and the preview list to that style's images,
 * and selectedPosition carries the choice into the apply screen. The favorite toggle and the apply
 * button depend on the loaded favorite and on the loggedIn flag, which onUserLoaded sets and
 * onLogout clears.
 */
package com.dalmelia.ajid.wafc.ui.type.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BannerClickListener;
import unnamed.BannerLoader;
import unnamed.ColorAdapter;
import unnamed.CommodityContract;
import unnamed.FavoritePresenter;
import unnamed.ImageInfo;
import unnamed.ImagePreviewer;
import unnamed.PreferenceHelper;

public class CommodityActivity extends BaseActivity<FavoritePresenter> implements CommodityContract.View, ColorAdapter.OnItemClickListener, BannerClickListener {

    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.im_leader)
    public ImageView ivLeader;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.gv_choose)
    public GridView gridView;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;//底部栏，可隐藏
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.framelayout)
    public FrameLayout layout;

    public ViewGroup contentContainer;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;//收藏

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;

    private ViewGroup mainView;
    private View emptyView;
    private TextView reloadButton;

    /**
     * Banner image URLs of the first style, split from one comma-separated string and refilled by
     * each bindFavorite.
     */
    List<String> imageUrls = new ArrayList<>();

    private ColorAdapter styleAdapter;

    /**
     * Set together with car by showFavorite; both stay null until the detail arrives, which is why
     * the click handlers check them first.
     */
    private CarFavorite favorite;
    private CarVo car;
    private int carId;

    /**
     * While false, the submit button opens login instead of the apply screen.
     */
    private boolean loggedIn = false;
    /**
     * Index of the chosen style in the grid; it starts at 0, so submitting without a click sends
     * the first style's item.
     */
    private int selectedPosition = 0;
    PreferenceHelper prefs;

    /**
     * Preview list for showImagePreview, kept in step with the banner's images so a banner index
     * points to the same image here.
     */
    List<ImageInfo> imageItems = new ArrayList<ImageInfo>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity;
    }

    @Override
    public void initView() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Without the extra, carId stays 0 and no detail load starts, yet putHistory below
        // still runs with 0.
        if (getIntent().hasExtra("carId")) {
            carId = getIntent().getIntExtra("carId", 0);
            presenter.loadCarDetail(carId);
        }
        prefs = new PreferenceHelper(this, "susu");
        //type 为 0 时显示底部栏
        if (prefs.get("type", 0).equals(0)) {
            llBottom.setVisibility(View.VISIBLE);
            presenter.putHistory(carId);
            presenter.checkLogin();
        } else {
            llBottom.setVisibility(View.GONE);
        }


        // With no framelayout bound the method stops here, so emptyView, the toolbar's back
        // handler and the banner click listener stay unset.
        if (layout == null)
            return;
        mainView = layout.findViewById(R.id.viewMain);
        if (mainView == null)
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'recycleView'.");
        if (!(mainView.getParent() instanceof ViewGroup))
            throw new IllegalStateException("recycleView's ParentView should be a ViewGroup.");
        contentContainer = (ViewGroup) mainView.getParent();
        // The error layout goes into the same parent as viewMain so hideLoading and
        // showHttpError can swap the two.
        View.inflate(activity, R.layout.empty_http, contentContainer);
        emptyView = contentContainer.findViewById(R.id.ll_http);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        banner.setOnBannerListener(this);
    }

    @Override
    public void goBack() {
        Intent intent = new Intent();
        // Result code 201 is the same code onActivityResult reacts to.
        setResult(201, intent);
        finish();
    }

    /**
     * Expects car to already hold favorite.getCar(), as showFavorite sets it first. The label
     * branches are tested in the order leader, discount, platform, so a car that is both leader
     * and discount gets the leader label.
     */
    private void bindFavorite(CarFavorite favorite) {
        if (favorite.getCar().getLeader() == 1) {
            ivLeader.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvSign.setText("本周主打价");
            // Prices are divided by 10000 and shown in units of 万 with two decimals: 235000 gives
            // 23.5 and the text "¥ 23.50万". Because "#.00" requires no integer digit, 5000 gives
            // ".50".
            double d = (double) favorite.getCar().getOriginalPrice() / 10000;
            double b = (double) favorite.getCar().getDiscountPrice() / 10000;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String dis_price = decimalFormat.format(d);
            String price = decimalFormat.format(b);
            tvDiscount.setText("¥ " + dis_price + "万");
            tvPrice.setText("¥ " + price + "万");
            // The original price is struck through; the leader and discount branches show the
            // discount price beside it, while the platform branch shows getPrice instead.
            tvDiscount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (favorite.getCar().getIsDiscount() == 1) {
            ivLeader.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvSign.setText("本周促销价");
            double d = (double) favorite.getCar().getOriginalPrice() / 10000;
            double b = (double) favorite.getCar().getDiscountPrice() / 10000;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String dis_price = decimalFormat.format(d);
            String price = decimalFormat.format(b);
            tvDiscount.setText("¥ " + dis_price + "万");
            tvPrice.setText("¥ " + price + "万");
            tvDiscount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (favorite.getCar().getIsUs() == 1) {
            ivLeader.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvSign.setText("本周平台价");
            double d = (double) favorite.getCar().getOriginalPrice() / 10000;
            double b = (double) favorite.getCar().getPrice() / 10000;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String dis_price = decimalFormat.format(d);
            String price = decimalFormat.format(b);
            tvDiscount.setText("¥ " + dis_price + "万");
            tvPrice.setText("¥ " + price + "万");
            tvDiscount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // With no label, the struck-through line is hidden and only getPrice is shown.
            ivLeader.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            double d = (double) car.getPrice() / 10000;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String price = decimalFormat.format(d);
            tvPrice.setText("¥ " + price + "万");
        }
        // Banner images come only from the first style, as one comma-separated string. They
        // replace what imageUrls held, so a detail loaded again does not repeat them.
        imageUrls.clear();
        if (favorite.getCar().getListCarStyle() != null && favorite.getCar().getListCarStyle().size() > 0)
            imageUrls.addAll(Arrays.asList(favorite.getCar().getListCarStyle().get(0).getImage().split(",")));
        banner.setBannerStyle(Banner.NUM_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageUrls);
        banner.setIndicatorGravity(6);
        banner.start();
        tvTitle.setText(car.getBrand().toString() + "  " + car.getIntroduction());
        // The grid is rebuilt only when styles exist; otherwise the grid's adapter and
        // styleAdapter are left unchanged.
        if (car.getListCarStyle().size() > 0) {
            styleAdapter = new ColorAdapter(this, car.getListCarStyle(), gridView);
            gridView.setAdapter(styleAdapter);
            styleAdapter.setOnItemClickListener(this);
        }

        if (favorite.isFavorite()) {
            ivCollect.setImageResource(R.mipmap.collected_new);
        } else {
            ivCollect.setImageResource(R.mipmap.collect_new);
        }

        // Rebuilt from imageUrls so the preview starts on the first style's images, each URL
        // serving as both origin and thumbnail.
        imageItems.clear();
        for (String url : imageUrls) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageItems.add(imageInfo);
        }
    }


    @OnClick(R.id.tv_submit)
    public void submitClick(View v) {
        if (loggedIn) {
            // Before the detail arrives there is no car to apply for.
            if (car == null)
                return;
            // Only a car whose getDeleted() is 1 opens ApplyActivity, passing the car, the chosen
            // grid item cast to String, and its position; any other value shows a toast.
            if (car.getDeleted() == 1) {
                Intent intent = new Intent();
                intent.putExtra("car", car);
                intent.putExtra("color", (String) gridView.getAdapter().getItem(selectedPosition));
                intent.putExtra("position", selectedPosition);
                intent.setClass(this, ApplyActivity.class);
                startActivity(intent);
            } else {
                showShortToast("该车辆已下架！");
            }

        } else {
            navigateToLogin();
        }

    }

    @OnClick(R.id.rl_collect)
    public void favorityClick(View v) {
        // The request follows the local flag; the flag only changes when the result callbacks
        // report success. Before the detail arrives there is no flag yet.
        if (favorite == null)
            return;
        // A non-null favorite means showFavorite has also set car, so its id is available here.
        if (favorite.isFavorite())
            presenter.cancelFavorite(car.getId());
        else
            presenter.addFavorite(car.getId());
    }

    @Override
    public void showFavoriteResult(ResultMessage rm) {
        // Any success marks the car as favorited, whatever the message text; a failure whose
        // message is exactly "411" opens login, and any other failure shows the message.
        if (rm.isSuccess()) {
            ivCollect.setImageResource(R.mipmap.collected_new);
            favorite.setFavorite(true);
            showShortToast(rm.getMessage());

        } else {
            //411 表示需要登录
            if ("411".equals(rm.getMessage()))
                navigateToLogin();
            else
                showShortToast(rm.getMessage());
        }
    }

    @Override
    public void showUnfavoriteResult(ResultMessage rm) {
        // Same handling as showFavoriteResult, but for removal, with the same "411" check.
        if (rm.isSuccess()) {
            ivCollect.setImageResource(R.mipmap.collect_new);
            favorite.setFavorite(false);
            showShortToast(rm.getMessage());
        } else {
            if ("411".equals(rm.getMessage()))
                navigateToLogin();
            else
                showShortToast(rm.getMessage());
        }
    }

    @Override
    public void showFavorite(CarFavorite favorite) {
        this.favorite = favorite;
        this.car = favorite.getCar();
        // hideLoading runs before binding, so viewMain becomes visible again after an earlier
        // error.
        hideLoading();
        bindFavorite(favorite);
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent();
        intent.putExtra("back", 1);
        intent.setClass(this, LoginActivity.class);
        // Request code 101 with back=1; onActivityResult does not check the request code, only
        // whether the result code is 201.
        startActivityForResult(intent, 101);

    }

    @Override
    public void onUserLoaded(User user) {
        loggedIn = true;
    }

    /**
     * Loads each banner path with Glide, showing home_main until the image arrives and stretching
     * it to the view with FIT_XY.
     */
    public class BannerImageLoader extends BannerLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.home_main);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).apply(options).into(imageView);

        }
    }

    @Override
    public void onLogout() {
        loggedIn = false;
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        // Relies on each grid cell's RadioButton carrying the tag "rbAttribute" followed by its
        // index. All are unchecked and then the clicked one is checked, so only one stays
        // selected.
        RadioButton rb = gridView.findViewWithTag("rbAttribute" + position);
        for (int i = 0; i < styleAdapter.getCount(); i++) {
            RadioButton b = gridView.findViewWithTag("rbAttribute" + i);

            b.setChecked(false);
        }
        rb.setChecked(true);

        banner.setBannerStyle(Banner.NUM_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        // The banner switches to the clicked style's images, and so does the preview.
        banner.setImages(Arrays.asList(favorite.getCar().getListCarStyle().get(position).getImage().split(",")));
        banner.setIndicatorGravity(6);
        banner.start();
        imageItems.clear();
        for (String url : favorite.getCar().getListCarStyle().get(position).getImage().split(",")) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageItems.add(imageInfo);
        }
    }

    @Override
    public void showImagePreview(int position) {
        // position is the banner index passed through BannerClickListener and picks the entry in
        // imageItems, which holds the images of the style currently shown.
        ImagePreviewer.getInstance().setContext(this).setIndex(position).setImageList(imageItems).setShowDownButton(true).setLoadStrategy(ImagePreviewer.LoadStrategy.Default)
                .setFolderName("wafcImageDownLoad").setScaleLevel(1, 3, 8).setZoomTransitionDuration(500).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of 201 repeats initData's bottom-bar step, so a history entry and a login
        // check are sent again; the detail itself is not reloaded.
        if (resultCode == 201) {
            if (prefs.get("type", 0).equals(0)) {
                llBottom.setVisibility(View.VISIBLE);
                presenter.putHistory(carId);
                presenter.checkLogin();
            } else {
                llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showHttpError() {
        mainView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // The click listener is set each time the error shows, replacing the previous one.
        // Retrying repeats initData's load and bottom-bar steps but not its layout setup.
        reloadButton = emptyView.findViewById(R.id.btn_load);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                if (getIntent().hasExtra("carId")) {
                    carId = getIntent().getIntExtra("carId", 0);
                    presenter.loadCarDetail(carId);
                }
                if (prefs.get("type", 0).equals(0)) {
                    llBottom.setVisibility(View.VISIBLE);
                    presenter.putHistory(carId);
                    presenter.checkLogin();
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Reverses showHttpError, putting viewMain back in front of the error layout.
        mainView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
}
