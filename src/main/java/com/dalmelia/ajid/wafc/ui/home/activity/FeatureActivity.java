/*
 * Shows a featured car in a list header, with its title, original and discounted prices, an image
 * banner and a favorite icon, above a two-column grid of more cars. The user can favorite the
 * featured car or open car details. Loading is a chain: initData and pull-to-refresh call
 * presenter.loadText, whose showText callback sets the header image and then asks for the featured
 * car and the car list, which arrive in showCarDetail and showCarList. carFavorite holds the last
 * loaded featured car; the click handlers read it and the favorite callbacks flip its flag. A
 * "411" message sends the user to login, and a 201 result on return reloads the featured car.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.home.adapter.FeatureAdapter;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BannerClickListener;
import unnamed.BannerLoader;
import unnamed.CarFavoritePresenter;
import unnamed.FeatureContract;
import unnamed.PreferenceHelper;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * @Description: 精选车型页面
 */
public class FeatureActivity extends BaseActivity<CarFavoritePresenter> implements FeatureContract.View, View.OnClickListener, BannerClickListener, FeatureAdapter.OnItemClickListener {

    /**
     * Built in initData over carList itself, so showCarList refreshes the grid by changing that
     * list in place and calling notifyDataSetChanged, not by creating a new adapter.
     */
    FeatureAdapter adapter;
    /**
     * The featured car from the latest showCarDetail; it is null until then, which onClick checks
     * before using it.
     */
    private CarFavorite carFavorite;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private GridLayoutManager layoutManager;
    List<CarVo> carList = new ArrayList<>();

    @BindView(R.id.recycle_view)
    public HeaderRecyclerView recyclerView;

    private View headView;
    private View footView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    TextView titleView;
    TextView priceView;
    TextView oldPriceView;
    Banner banner;
    ImageView imageView;
    /**
     * Banner image URLs, cleared and refilled on every showCarDetail so a refresh never keeps the
     * pictures of an earlier car.
     */
    List<String> imageUrls = new ArrayList<>();
    ConstraintLayout zdLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature;
    }

    @Override
    public void initView() {
        // Injects the presenter that initData and every later callback call into.
        createComponent().inject(FeatureActivity.this);
    }
    ImageView collectView;
    PreferenceHelper preferences;

    @BindView(R.id.framelayout)
    public FrameLayout frameLayout;
    public ViewGroup listParent;
    private ViewGroup recycleContainer;
    private View emptyView;

    @Override
    public void initData() {

        adapter = new FeatureAdapter(this, carList);
        // Two cars per row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        //初始化适配器
        recyclerView.setAdapter(adapter);
        //创建并设置Header和Footer
        headView = LayoutInflater.from(this).inflate(R.layout.activity_feature_head, recyclerView, false);
        footView = LayoutInflater.from(this).inflate(R.layout.foot_view, recyclerView, false);
        titleView = headView.findViewById(R.id.tv_title);
        priceView = headView.findViewById(R.id.tv_price);
        oldPriceView = headView.findViewById(R.id.old_price);
        banner = headView.findViewById(R.id.banner);
        zdLayout = headView.findViewById(R.id.layout_zd);
        collectView = headView.findViewById(R.id.iv_collect);
        imageView = headView.findViewById(R.id.image);

        // The counts are checked so the header and footer are added once, even if initData runs
        // again on the same RecyclerView.
        if (recyclerView.getHeadersCount() == 0) {
            recyclerView.addHeaderView(headView);
        }
        if (recyclerView.getFootersCount() == 0) {
            recyclerView.addFooterView(footView);
        }

        //toolbar
        setupToolbar(toolbar);
        // Pull-to-refresh restarts the whole load chain from loadText; the spinner stops in
        // showCarDetail or showHttpError.
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadText();
            }

        });

        preferences = new PreferenceHelper(this, "susu");
        // The favorite icon shows only when the stored "type" is 0, which is also the default when
        // nothing is saved; GameActivity writes 0 to the same "susu" preferences after it picks up
        // a login token.
        if (preferences.get("type", 0).equals(0)){
            collectView.setVisibility(View.VISIBLE);
        }else {
            collectView.setVisibility(View.GONE);
        }


        // Only refresh is offered, because the grid holds one full list with no paging.
        refreshLayout.setEnableLoadMore(false);

        // Without the frame layout the method stops here, so no click listeners are set and no
        // data is loaded.
        if (frameLayout == null) {
            return;
        }
        // The list view also anchors the error view: its parent receives the empty_http layout,
        // and showHttpError and hideLoading swap the two.
        recycleContainer = frameLayout.findViewById(R.id.recycle_view);
        if (recycleContainer == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'recycleView'.");
        }
        if (!(recycleContainer.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("recycleView's ParentView should be a ViewGroup.");
        }
        listParent = (ViewGroup) recycleContainer.getParent();
        // Inflated into the same parent as the list, so the error view takes the list's area while
        // the list is hidden.
        View.inflate(activity, R.layout.empty_http, listParent);
        emptyView = listParent.findViewById(R.id.ll_http);
        adapter.setOnItemClickListener(this);
        zdLayout.setOnClickListener(this);
        collectView.setOnClickListener(this);
        banner.setOnBannerListener(this);
        // Starts the chain: showText follows, and it then asks for the featured car and the car
        // list.
        presenter.loadText();
    }

    @Override
    public void showCarList(List<CarVo> resultList) {
        // Replaces the contents rather than appending, so a refresh never duplicates cars.
        carList.clear();
        carList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCarDetail(CarFavorite resultCar) {
        // A successful detail load also clears any error state and ends the pull-to-refresh
        // spinner.
        hideLoading();
        refreshLayout.finishRefresh();

        carFavorite = resultCar;

        titleView.setText(resultCar.getCar().getBrand() + " " + resultCar.getCar().getIntroduction());
        // Prices are divided by 10000 and shown in units of 万 with two decimals: an original price
        // of 158000 becomes 15.8, shown as "¥ 15.80万".
        Double temp = Double.valueOf(resultCar.getCar().getOriginalPrice());
        temp = temp / 10000;
        DecimalFormat df = new DecimalFormat("#.00");
        oldPriceView.setText("¥ " + df.format(temp) + "万");
        // The strike-through marks the original price as the old one next to the discounted price.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        temp = Double.valueOf(resultCar.getCar().getDiscountPrice());
        temp = temp / 10000;
        priceView.setText("¥ " + df.format(temp) + "万");
        imageUrls.clear();
        // Banner images come only from the first car style, whose image field holds
        // comma-separated URLs, so "a.jpg,b.jpg" gives two pages; with no styles the banner gets
        // an empty list.
        if (resultCar.getCar().getListCarStyle() != null && !resultCar.getCar().getListCarStyle().isEmpty()){
            imageUrls.addAll(Arrays.asList(resultCar.getCar().getListCarStyle().get(0).getImage().split(",")));
        }
        banner.setBannerStyle(Banner.NUM_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());      //设置Banner图片加载器
        banner.setImages(imageUrls);                //设置Banner图片集合，一般为网络请求回来的集合
        banner.setIndicatorGravity(6);
        banner.start();  //开始执行Banner

        // The icon mirrors the favorite flag, which onClick reads to choose between adding and
        // removing.
        if (resultCar.isFavorite()) {
            collectView.setImageResource(R.mipmap.collected_new);
        } else {
            collectView.setImageResource(R.mipmap.collect_new);
        }
    }

    @Override
    public void onFavoriteResult(ResultMessage resultMessage) {
        // On success the local flag is updated along with the icon, so the next tap on the icon
        // removes the favorite instead of adding it again.
        if (resultMessage.isSuccess()) {
            collectView.setImageResource(R.mipmap.collected_new);
            carFavorite.setFavorite(true);
            showShortToast(resultMessage.getMessage());
        } else if ("411".equals(resultMessage.getMessage())) {
            goToLogin();
        } else {
            showShortToast(resultMessage.getMessage());
        }
    }

    @Override
    public void showRemoveResult(ResultMessage resultMessage) {
        // Mirrors onFavoriteResult for removal: clearing the flag makes the next tap add the
        // favorite again.
        if (resultMessage.isSuccess()) {
            collectView.setImageResource(R.mipmap.collect_new);
            carFavorite.setFavorite(false);
            showShortToast(resultMessage.getMessage());
        } else if ("411".equals(resultMessage.getMessage())) {
            goToLogin();
        } else {
            showShortToast(resultMessage.getMessage());
        }
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent();
        //说明从哪一个页面跳转到的登录页面
        intent.putExtra("back", 1);
        intent.setClass(this, LoginActivity.class);
        // Request code 101; onActivityResult ignores the request code and reloads the featured car
        // whenever the result code is 201.
        startActivityForResult(intent, 101);
    }

    @Override
    public void showText(String resultUrl) {
        // A null URL leaves the header image unchanged, but the favorite and list requests below
        // are still sent.
        if (resultUrl != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.home_main);
            Glide.with(this).load(resultUrl).apply(options).into(imageView);
        }
        presenter.loadFavorite();
        presenter.loadCarList();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // The adapter position indexes carList directly.
        intent.putExtra("carId", carList.get(position).getId());
        intent.setClass(this, CommodityActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View view) {
        if (carFavorite == null) {
            // The featured car has not loaded yet (or failed to).
            return;
        }
        switch (view.getId()) {
            case R.id.layout_zd:
                Intent intent = new Intent();
                intent.putExtra("carId", carFavorite.getCar().getId());
                intent.setClass(this, CommodityActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.iv_collect:
                // The tap toggles: a favorited car is removed and any other is added, with the
                // answer arriving in showRemoveResult or onFavoriteResult.
                if (carFavorite.isFavorite()) {
                    presenter.removeFavorite(carFavorite.getCar().getId());
                } else {
                    presenter.addFavorite(carFavorite.getCar().getId());
                }
                break;
        }
    }

    @Override
    public void onDetailClick(int position) {
        Intent intent = new Intent();
        // Ignores the position and always opens the featured car, the same as a tap on layout_zd.
        intent.putExtra("carId", carFavorite.getCar().getId());
        intent.setClass(this, CommodityActivity.class);
        startActivityForResult(intent, 102);
    }

    @Override
    public void showHttpError() {
        // Ends the refresh spinner and replaces the list area with the error view; hideLoading
        // reverses this.
        refreshLayout.finishRefresh();
        recycleContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        recycleContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns result 201, whether login or detail, reloads the featured car so
        // its favorite state is current.
        if (resultCode == 201) {
            presenter.loadFavorite();
        }
    }

    /**
     * 自定义的图片加载器
     */
    public class BannerImageLoader extends BannerLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.home_main);
            // FIT_XY stretches each picture to fill its banner page; the placeholder shows until
            // Glide finishes loading.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).apply(options).into(imageView);
        }

    }

}
