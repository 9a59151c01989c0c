/*
 * Shows the home screen: a two-column staggered grid of hot cars, with a header holding a banner
 * carousel and a game entry, and a footer that jumps to another tab. initWidget builds the
 * adapter, header, footer and listeners, then asks the presenter for cars and constants. The
 * presenter answers through showCarList, showBanners or showHttpError. Pull-to-refresh and the
 * error retry button resend the same two requests with the same requestParams map. carList is
 * refilled in place for the adapter, while bannerList is swapped on each showBanners call and read
 * by banner clicks by position.
 */
package com.dalmelia.ajid.wafc.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.home.activity.FeatureActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.GameActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.dalmelia.ajid.wafc.ui.home.adapter.HomeAdapter;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.widget.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BannerHolderCreator;
import unnamed.BannerViewHolder;
import unnamed.CarSearchPresenter;
import unnamed.HomeContract;
import unnamed.PreferenceHelper;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;
import unnamed.RoundedCornersTransformation;

public class HomeFragment extends RootFragment<CarSearchPresenter> implements HomeContract.HomeView, HomeAdapter.OnItemClickListener {

    /**
     * Passed to HomeAdapter at construction; showCarList refills this same instance instead of
     * assigning a new list, then notifies the adapter.
     */
    List<CarVo> carList = new ArrayList<>();

    private HomeAdapter adapter;
    private MZBannerView bannerView;
    /**
     * Replaced on each showBanners call; the banner click listener indexes it by page position, so
     * it must match the pages last given to bannerView.
     */
    List<Constant> bannerList = new ArrayList<>();
    /**
     * One query map shared by the first load, refresh and retry; only "page" is set, to 0, so
     * every request asks for the same first page.
     */
    private HashMap<String, Object> requestParams;
    @BindView(R.id.recycleView)
    public HeaderRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    PreferenceHelper preferences;
    private int pageSize = 14;
    private ImageView gameIcon;
    private LinearLayout gameLayout;
    private View headView;
    private View footView;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
        super.initWidget();
        requestParams = new HashMap<>();
        preferences = new PreferenceHelper(getActivity(), "susu");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(getActivity(), carList);
        recyclerView.setAdapter(adapter);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_head, recyclerView, false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout
                .fragment_home_footer, recyclerView, false);
        bannerView = headView.findViewById(R.id.banner);
        gameIcon = headView.findViewById(R.id.iv_game);
        gameLayout = headView.findViewById(R.id.ll_game);
        // Header and footer are added only when none exist yet, so running this setup again on the
        // same RecyclerView does not stack duplicates.
        if (recyclerView.getHeadersCount() == 0) {
            recyclerView.addHeaderView(headView);
        }
        if (recyclerView.getFootersCount() == 0) {
            recyclerView.addFooterView(footView);
        }

        // the game entry is only shown when the stored type is 0
        if (preferences.get("type", 0).equals(0)) {
            // A missing "type" entry falls back to 0, so the game icon shows by default; any other
            // stored value hides the whole game row.
            gameIcon.setImageResource(R.mipmap.game);
        } else {
            gameLayout.setVisibility(View.GONE);
        }
        gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GameActivity.class);
                startActivity(intent);
            }
        });

        // the footer switches the main screen to the second tab
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null once the fragment is detached, hence the check; the cast
                // requires the host to be MainActivity.
                MainActivity activity = (MainActivity) getActivity();
                if (null != activity) {
                    // Already on tab 1 means nothing happens; otherwise it switches from fragment
                    // 0 to 1 and updates the drawer check and currentTab, so a second tap is a
                    // no-op.
                    if (activity.currentTab != 1) {
                        activity.switchFragment(0, 1);
                        activity.drawerTypeItem.setChecked(true);
                        activity.currentTab = 1;
                    }
                }
            }
        });


        // The spinner is stopped only by showCarList or showHttpError, so a presenter that never
        // calls back leaves the refresh running.
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.searchCars(requestParams);
                presenter.loadConstants();
            }
        });
        // Load-more is off, which matches the fixed page 0 in requestParams.
        refreshLayout.setEnableLoadMore(false);
        // The page must be in the map before the first search, because refresh and retry reuse
        // this map unchanged.
        requestParams.put("page", 0);
        presenter.searchCars(requestParams);
        presenter.loadConstants();
        // A page with a carId opens CommodityActivity with that id. Without one, remark "leader"
        // opens FeatureActivity, "platform" opens PlatformActivity, and anything else shows a
        // toast. Because the literal comes first in equals, a null remark falls through to the
        // toast.
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int postion) {
                if (bannerList.get(postion).getCarId() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("carId", bannerList.get(postion).getCarId());
                    intent.setClass(getActivity(), CommodityActivity.class);
                    startActivity(intent);
                } else {
                    if ("leader".equals(bannerList.get(postion).getRemark())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), FeatureActivity.class);
                        startActivity(intent);
                    } else if ("platform".equals(bannerList.get(postion).getRemark())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PlatformActivity.class);
                        startActivity(intent);
                    } else {
                        showShortToast("敬请期待！");
                    }
                }
            }
        });

    }

    @Override
    public void showCarList(List<CarVo> list) {
        // Every successful car response clears both the loading view and the pull spinner before
        // the list changes.
        hideLoading();
        refreshLayout.finishRefresh();
        // only hot cars are shown on the home page
        List<CarVo> carVoList = new ArrayList<>();
        // Keeps only cars whose getHot() is 1. For example, 20 results with 6 hot ones show 6
        // cards, and an empty or all-cold result empties the grid.
        for (CarVo carVo : list) {
            if (carVo.getHot() == 1) {
                carVoList.add(carVo);
            }
        }
        carList.clear();
        carList.addAll(carVoList);
        adapter.notifyDataSetChanged();
        // Item clicks are routed to onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        // Stops the pull spinner on failure as well. The retry button then resends both requests,
        // skipped when no presenter is present.
        refreshLayout.finishRefresh();
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.searchCars(requestParams);
                    presenter.loadConstants();
                }
            }
        });
    }

    @Override
    public void showBanners(List<Constant> banners) {
        // Keeps the same list object the carousel shows, so a click position maps to the right
        // Constant.
        bannerList = banners;
        bannerView.setPages(banners, new BannerHolderCreator() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerHolder();
            }
        });

    }

    /**
     * The position indexes carList, and the id is sent under the same "carId" key the banner path
     * uses for CommodityActivity.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("carId", carList.get(position).getId());
        intent.setClass(getActivity(), CommodityActivity.class);
        startActivity(intent);
    }

    /**
     * One holder per carousel page. createView must run before bind, because bind draws into the
     * bannerImage that createView stores.
     */
    public static class BannerHolder implements BannerViewHolder<Constant> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            // Inflated with a null root, so the item has no parent layout params until the
            // carousel adds it.
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            bannerImage = view.findViewById(R.id.remote_item_image);
            return view;
        }

        @Override
        public void bind(Context context, int position, Constant constant) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.home_main);
            options.transform(new RoundedCornersTransformation(context, 5));
            // Loads whatever getValue returns into the page image, showing the home_main
            // placeholder until it arrives and rounding the corners with radius 5.
            Glide.with(context).load(constant.getValue()).apply(options).into(bannerImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
