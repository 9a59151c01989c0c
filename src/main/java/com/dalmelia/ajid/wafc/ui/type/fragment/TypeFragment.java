/*
 * Shows the search results for one car type as a paged list that switches between a two-column
 * staggered grid and a one-column list. Requests go to the presenter with a shared params map
 * built from typeId, the sort spinner position and the parent's price bounds. Results come back
 * through the CarVoListView callbacks: a positive total fills up to 20 rows, and a zero total
 * shows a recommendation panel instead. The sort and price spinners, the scroll-to-top button and
 * the layout switch buttons belong to TypeMainFragment and are passed in. Every page of the pager
 * shares them, along with the parent's price and layout state.
 */
package com.dalmelia.ajid.wafc.ui.type.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.ui.type.adapter.RecommendAdapter;
import com.dalmelia.ajid.wafc.ui.type.adapter.TypeAdapter;
import com.dalmelia.ajid.wafc.widget.SpinnerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CarSearchPresenter2;
import unnamed.CarVoListComponent;
import unnamed.LoadMoreListener;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * The ValidFragment check flags fragments built through a constructor with arguments, as this one
 * is; the system cannot rebuild such a page with these views by itself.
 */
@SuppressLint("ValidFragment")
public class TypeFragment extends RootFragment<CarSearchPresenter2> implements CarVoListComponent.CarVoListView, View.OnClickListener, RecommendAdapter.OnItemClickListener, TypeAdapter.OnItemClickListener,
        SpinnerView.ItemSelectListener, SpinnerView.PriceSelectListener {

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    private int typeId;
    private int page = 1;
    /**
     * initWidget sets this to false; while it stays false, setUserVisibleHint(true) requests the
     * first page again.
     */
    private boolean loaded = true;//默认第一次不加载
    /**
     * showError sets this and a positive total clears it; while it is true, both layout switch
     * buttons only show a toast.
     */
    private boolean empty = false;//默认不显示为空
    private boolean priceChanged = false;
    /**
     * Adapter position carried across a layout switch, so the new layout manager scrolls back near
     * the same car.
     */
    private int lastPosition;

    SpinnerView orderSpinner;
    SpinnerView priceSpinner;
    ImageView scrollTopButton;
    ImageView changeButton;
    ImageView changeDoButton;

    /**
     * 存放数据
     */
    List<CarVo> carList;

    /**
     * 头部of推荐列表
     */
    HeaderRecyclerView headerRecyclerView;

    /**
     * 列表适配器
     */
    private TypeAdapter typeAdapter;

    /**
     * Both layout managers are kept, so each switch reuses the same instance instead of building a
     * new one.
     */
    private StaggeredGridLayoutManager staggeredLayoutManager;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Parent pager fragment; this page reads and writes its minPrice, maxPrice, layoutMode, fab
     * and llTop directly.
     */
    private TypeMainFragment mainFragment;

    /**
     * 头部view
     */
    private View headView;

    /**
     * showError inflates this once and then reuses it; null means the empty panel has not been
     * added yet.
     */
    private View emptyView;

    /**
     * Total match count from the last total request; it limits load-more paging and is shown in
     * the count bar.
     */
    private int totalCount;

    /**
     * 请求参数
     */
    Map<String, Object> params = new HashMap<>();

    /**
     * Keeps references to views owned by TypeMainFragment; every page receives the same five view
     * instances and differs only in typeId.
     */
    @SuppressLint("ValidFragment")
    public TypeFragment(Integer typeId, SpinnerView orderSpinner, SpinnerView priceSpinner, ImageView scrollTopButton, ImageView changeButton, ImageView changeDoButton) {
        this.typeId = typeId;
        this.orderSpinner = orderSpinner;
        this.priceSpinner = priceSpinner;
        this.scrollTopButton =scrollTopButton;
        this.changeButton = changeButton;
        this.changeDoButton = changeDoButton;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view becomes this fragment's root.
        return inflater.inflate(R.layout.fragment_type, null);
    }

    @Override
    public void initView() {
        //一些初始化
        createComponent().inject(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The page must be hosted as a child of TypeMainFragment, or this cast throws
        // ClassCastException.
        mainFragment = (TypeMainFragment) getParentFragment();

        carList = new ArrayList<>();
        loaded = false;
        //list初始化列表
        typeAdapter = new TypeAdapter(getActivity(), carList);

        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        // Adapter view type 0 means staggered grid and 1 means list, the same encoding as the
        // parent's layoutMode.
        if (typeAdapter.getViewType() == 0) {
            recyclerView.setLayoutManager(staggeredLayoutManager);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        recyclerView.setAdapter(typeAdapter);

        //页面初始化
        loadFirstPage();

        //显示页数
        TextView topText = mainFragment.llTop.findViewById(R.id.tv_top);
        // Both labels sit in the parent's llTop count bar, which is shown only while the list is
        // moving.
        TextView bottomText = mainFragment.llTop.findViewById(R.id.tv_bottom);

        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset here and again inside loadFirstPage, so a pull-to-refresh always
                // restarts at page 1 with the current sort and price.
                page = 1;
                loadFirstPage();
            }
        });

        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only while totalCount exceeds the rows covered by the
                // pages loaded so far. The factor 20 must stay equal to the "row" value sent with
                // each request.
                if (totalCount > page * 20) {
                    // Example with totalCount 45: on page 1, 45 > 20, so page 2 is requested; then
                    // 45 > 40 gives page 3; then 45 > 60 fails and loading just finishes.
                    page++;
                    params.put("page", page);
                    loadMore();
                    // showCarVoList also ends the loading state if it is still active when the
                    // rows arrive.
                    refreshLayout.finishLoadMore(1000);
                } else {
                    // No further rows are expected, so the indicator closes without a request.
                    refreshLayout.finishLoadMore();
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest the scroll-to-top fab shows and the count bar hides; any drag or fling
                // reverses this.
                super.onScrollStateChanged(recyclerView, newState);

                //newState是当前RecyclerView滑动的状态
                //是静止的
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //fab显示
                    mainFragment.fab.setVisibility(View.VISIBLE);
                    mainFragment.llTop.setVisibility(View.GONE);
                } else {
                    //fab隐藏
                    mainFragment.fab.setVisibility(View.GONE);
                    mainFragment.llTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh is allowed only when the first attached child's top edge is at or below
                // the list's top, which means scrolled to the start; an empty or null list counts
                // as at the top.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnableRefresh(topRowVerticalPosition >= 0);

                //获取到第一项的position，手动显示在页面上,注意页面加载后的情况
                int firstPosition = 0;
                // The shown count is the first visible adapter position plus 2, so index 0 shows
                // 2辆 and index 10 shows 12辆. When nothing is visible the layout manager reports
                // RecyclerView.NO_POSITION (-1), which shows 1.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firstPosition = layoutManager.findFirstVisibleItemPosition() + 2;
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    //瀑布流有多列，这里取第一列首个可见item的position
                    int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
                    // Only the first span's entry is used; with two columns the second span may
                    // report a neighbouring position.
                    firstPosition = firstPositions[0] + 2;
                }

                topText.setText(firstPosition + "辆");
                bottomText.setText(totalCount + "");

            }
        });

        //滑到顶部
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        //列表点击
        typeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //加载数据
        if (isVisibleToUser && !loaded) {
            mainFragment = (TypeMainFragment) getParentFragment();
            loadFirstPage();
        }
        //加载条件
        orderSpinner.setOnItemClickListener(this);
        priceSpinner.setOnItemPriceClickListener(this);

        // These listeners are registered on every hint call, visible or not. All pages share these
        // buttons and a View keeps only its latest click listener, so clicks go to the page that
        // got the most recent hint.
        changeButton.setOnClickListener(this);
        changeDoButton.setOnClickListener(this);

        //滑到顶部
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        // Stops the pull-to-refresh spinner so a failed refresh does not stay pending; the retry
        // button then reloads page 1 if the presenter exists.
        refreshLayout.finishRefresh();
        //请求列表失败
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求数据
                if (presenter != null) {
                    loadFirstPage();
                }
            }
        });
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Rebuilds the shared map for page 1 from typeId, the current sort position, price bounds
        // and 20 rows. Bounds are sent only while maxPrice is at most 10000000. Example: "5-10万"
        // gives 50000 and 100000, both sent; "不限" gives 99999999, so both keys are removed.
        params.put("typeId", typeId);
        params.put("order", orderSpinner.getPosition());
        if (mainFragment.maxPrice <= 10000000) {
            params.put("minPrice",mainFragment.minPrice);
            params.put("maxPrice",mainFragment.maxPrice);
        }
        // Nor does it keep those of an earlier bounded range.
        if (mainFragment.maxPrice > 10000000) {
            params.remove("minPrice");
            params.remove("maxPrice");
        }
        page = 1;
        params.put("page", 1);
        params.put("row", 20);
        presenter.loadCarTotal(params);
    }

    /**
     * 加载推荐
     */
    private void loadRecommend() {
        // A local map is used so the four-row recommendation request leaves the paging params
        // field untouched.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("page", 1);
        params.put("row", 4);
        presenter.searchCars(params);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests the current page to append. Unlike loadFirstPage, it neither resets page nor
        // removes price keys, so an unbounded range depends on an earlier first-page load or price
        // handler having removed them.
        params.put("typeId", typeId);
        params.put("order", orderSpinner.getPosition());
        if (mainFragment.maxPrice <= 10000000) {
            params.put("minPrice",mainFragment.minPrice);
            params.put("maxPrice",mainFragment.maxPrice);
        }
        params.put("page", page);
        params.put("row", 20);
        presenter.loadCarList(params);

    }

    /**
     * 根据选项设置价格区间
     *
     * @param position
     */
    private void applyPriceRange(int position) {
        // Each index follows the parent's priceItems labels, converted to yuan at 1万 = 10000.
        // Index 2 ("5-10万") gives 50000..100000; index 8 ("50万以上") gives 500000..10000000, which
        // still counts as bounded because the checks use <= 10000000. Index 0 sets 99999999, so no
        // bounds are sent; any other index leaves the bounds as they were.
        switch (position) {
            case 0:
                mainFragment.minPrice = 0;
                mainFragment.maxPrice = 99999999;
                break;
            case 1:
                mainFragment.minPrice = 0;
                mainFragment.maxPrice = 50000;
                break;
            case 2:
                mainFragment.minPrice = 50000;
                mainFragment.maxPrice = 100000;
                break;
            case 3:
                mainFragment.minPrice = 100000;
                mainFragment.maxPrice = 150000;
                break;
            case 4:
                mainFragment.minPrice = 150000;
                mainFragment.maxPrice = 200000;
                break;
            case 5:
                mainFragment.minPrice = 200000;
                mainFragment.maxPrice = 250000;
                break;
            case 6:
                mainFragment.minPrice = 250000;
                mainFragment.maxPrice = 300000;
                break;
            case 7:
                mainFragment.minPrice = 300000;
                mainFragment.maxPrice = 500000;
                break;
            case 8:
                mainFragment.minPrice = 500000;
                mainFragment.maxPrice = 10000000;
                break;
        }

    }

    @Override
    public void onItemClick(int position) {
        // Both the main adapter and the recommendation adapter use this listener. appendCarVoList
        // copies recommended cars into carList, so a position from either one is looked up there.
        // The car's id goes to CommodityActivity as the carId extra.
        Intent intent = new Intent();
        intent.putExtra("carId", carList.get(position).getId());
        intent.setClass(getActivity(), CommodityActivity.class);
        startActivity(intent);
    }

    @Override
    public void showError() {
        super.showError();
        // Marking the list empty blocks the layout switch buttons until a positive total arrives.
        empty = true;
        //列表为空，显示推荐
        if (emptyView == null) {
            //没有添加过view
            emptyView = View.inflate(context, R.layout.empty_type_new, parentView);
            headerRecyclerView = parentView.findViewById(R.id.view_empty_type_new);
        }
        headerRecyclerView.setVisibility(View.VISIBLE);
        loadRecommend();
    }

    /**
     * 筛选总数
     *
     * @param data
     */
    @Override
    public void showCarVoTotal(ResultTotal<List<CarVo>> data) {
        // Ends any pending refresh, then stores the total that drives paging and the count bar.
        refreshLayout.finishRefresh();
        totalCount = data.getTotal();
        if (totalCount > 0) {
            empty = false;
            if (headerRecyclerView != null) {
                headerRecyclerView.setVisibility(View.GONE);
            }
            hideLoading();
            // fillList keeps only the first 20 rows.
            fillList(data.getRows());
        } else {
            showError();
        }
    }

    /**
     * 加载更多赋值
     *
     * @param data
     */
    @Override
    public void showCarVoList(List<CarVo> data) {
        // The loading indicator is closed only if still active, because onLoadMore may already
        // have scheduled it to finish.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        carList.addAll(data);
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * 加载推荐车辆
     *
     * @param data
     */
    @Override
    public void appendCarVoList(List<CarVo> data) {
        // Recommendations also replace carList, so the main adapter and item clicks see the same
        // cars as the recommendation grid.
        carList.clear();
        carList.addAll(data);
        typeAdapter.notifyDataSetChanged();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecommendAdapter recommendAdapter = new RecommendAdapter(getActivity(), data);
        headerRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        headerRecyclerView.setAdapter(recommendAdapter);

        // A header view is inflated on every call but added only while the grid has no header, so
        // repeated empty results keep one header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_type_head, headerRecyclerView, false);
        if (headerRecyclerView.getHeadersCount() == 0) {
            headerRecyclerView.addHeaderView(headView);
        }
        recommendAdapter.setOnItemClickListener(this);
    }

    //填充列表，最多取20条，并按当前布局模式设置LayoutManager
    private void fillList(List<CarVo> data) {
        // With 25 incoming rows, carList keeps the first 20. The layout comes from the parent's
        // layoutMode, so a layout chosen on one page carries over when another page loads results.
        carList.clear();
        if (data.size() > 20) {
            for (int i = 0; i < 20; i++) {
                carList.add(data.get(i));
            }
        } else {
            carList.addAll(data);
        }
        if (mainFragment.layoutMode == 0) {
            recyclerView.setLayoutManager(staggeredLayoutManager);
            typeAdapter.setViewType(0);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
            typeAdapter.setViewType(1);
        }
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * 按钮选项点击
     *
     * @param pos
     */
    @Override
    public void onItemSelected(int pos) {
            // loadFirstPage reads the sort position from orderSpinner itself and restarts from
            // page 1 with it.
            priceChanged = true;
            loadFirstPage();
    }

    /**
     * 价格点击切换
     *
     * @param pos
     */
    @Override
    public void onPriceItemSelected(int pos) {
        priceChanged = true;
        // Bounds are written to the parent, so every page and later loadMore calls see the new
        // range.
        applyPriceRange(pos);
        // A new range starts again from the first page, without the bounds of the last one.
        page = 1;
        params.put("page", 1);
        params.remove("minPrice");
        params.remove("maxPrice");
        // In the bounded case the field map keeps its typeId, order and row from the last load;
        // only page and the bounds change.
        if (mainFragment.maxPrice <= 10000000) {
            params.put("minPrice", mainFragment.minPrice);
            params.put("maxPrice", mainFragment.maxPrice);
            presenter.loadCarTotal(params);
        } else {
            // In the unbounded case a separate local map is sent with only typeId, sort position,
            // page and row; the field map has already lost its price keys.
            Map<String, Object> params = new HashMap<>();
            params.put("typeId", typeId);
            params.put("order", orderSpinner.getPosition());
            params.put("page", 1);
            params.put("row", 20);
            presenter.loadCarTotal(params);
        }
    }

    /**
     * 价格区间点击切换
     *
     * @param minPrice
     * @param maxPrice
     */
    @Override
    public void onPriceRangeSelected(int minPrice, int maxPrice) {
        priceChanged = true;
        // Inputs are in units of 10000 (万): 5 and 10 become 50000 and 100000. A max input above
        // 1000 goes past 10000000 and is treated as unbounded.
        mainFragment.minPrice = minPrice * 10000;
        mainFragment.maxPrice = maxPrice * 10000;
        page = 1;
        params.put("page", 1);
        if (mainFragment.maxPrice <= 10000000) {
            params.put("minPrice", mainFragment.minPrice);
            params.put("maxPrice", mainFragment.maxPrice);
            presenter.loadCarTotal(params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("typeId", typeId);
            params.put("order", orderSpinner.getPosition());
            params.put("page", 1);
            params.put("row", 20);
            presenter.loadCarTotal(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_change:
               /*
               切换到列表
               */
                if (empty) {
                    showShortToast("没有商品！");
                } else {
                    // Position of the first fully visible item in the grid's first column; it is
                    // restored after the switch so the list opens near the same car.
                    lastPosition = staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
                    mainFragment.ivChange.setVisibility(View.GONE);
                    mainFragment.ivChangeDo.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    typeAdapter.setViewType(1);
                    // The mode is stored in the parent, so fillList on any page keeps the list
                    // layout for later results.
                    mainFragment.setLayoutMode(1);
                    typeAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(lastPosition);
                    //滑到顶部
                    scrollTopButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                }
                break;
            case R.id.iv_change_do:
               /*
               切换到瀑布流
               */
                if (empty) {
                    showShortToast("没有商品！");
                } else {
                    // The last visible list row becomes the restore point for the grid.
                    lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    mainFragment.ivChange.setVisibility(View.VISIBLE);
                    mainFragment.ivChangeDo.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(staggeredLayoutManager);
                    typeAdapter.setViewType(0);
                    mainFragment.setLayoutMode(0);
                    typeAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(lastPosition);

                    //滑到顶部
                    scrollTopButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                }
                break;
        }
    }
}
