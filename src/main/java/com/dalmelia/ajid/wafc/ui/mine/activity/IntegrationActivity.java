/*
 * Shows the user's credit balance and a paged grid of gifts, and lets the user choose a quantity
 * of a gift to redeem. initData sets up the pager and asks GiftPresenter for gifts and credits,
 * which arrive through setGifts and showCount. Tapping a gift opens a quantity dialog whose pay
 * button checks stock and credits before handing off to DistributionActivity. A 201 result coming
 * back dismisses the dialog and reloads both the gifts and the balance.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.ui.mine.adapter.GridPagerAdapter;
import com.dalmelia.ajid.wafc.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftAdapter;
import unnamed.GiftDialog;
import unnamed.GiftPresenter;
import unnamed.IntegrationContract;

public class IntegrationActivity extends BaseActivity<GiftPresenter>
		implements IntegrationContract.IntegrationView, GiftAdapter.OnItemClickListener {
	@BindView(R.id.view_pager)
	public ViewPager view_pager;
	@BindView(R.id.tv_credits)
	public TextView tvCredits;
	@BindView(R.id.indicator)
	public CirclePageIndicator indicator;
	private GridPagerAdapter pagerAdapter;
	private GiftDialog giftDialog;
	private List<GridView> gridViews = new ArrayList<>();
	private List<Gift> gifts = new ArrayList<>();
	/**
	 * setGifts uses these two values to split gifts into pages and to set the number of grid
	 * columns.
	 */
	public static int itemsPerPage = 4;
	public static int columnCount = 2;
	/**
	 * Quantity chosen in the open dialog; it is reset to 1 each time a dialog opens.
	 */
	private int selectedCount = 1;
	/**
	 * Latest balance from showCount. The pay check compares against it, so it stays 0 until the
	 * first load returns.
	 */
	private int credits = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_integration;
	}

	@Override
	public void initView() {
		createComponent().inject(this);
	}

	@Override
	public void initData() {
		pagerAdapter = new GridPagerAdapter();
		view_pager.setAdapter(pagerAdapter);
		indicator.setVisibility(View.VISIBLE);
		indicator.setViewPager(view_pager);
		presenter.loadGifts();
		presenter.loadCount();
	}

	@OnClick(R.id.tv_list)
	public void backClick() {
		finishWithResult();
	}

	@Override
	public void finishWithResult() {
		setResult(201, new Intent());
		finish();
	}

	@Override
	public void setGifts(List<Gift> newGifts) {
		gifts = newGifts;
		// Old grids are dropped so a reload does not append new pages after the previous ones.
		if (gridViews.size() > 0) {
			gridViews.clear();
		}
		// Ceiling division: 9 gifts at 4 per page give 9/4 = 2, plus one for the remainder, so 3
		// pages. Zero gifts give 0 pages.
		int pages =
				gifts.size() % itemsPerPage == 0 ? gifts.size() / itemsPerPage : gifts.size() / itemsPerPage + 1;
		for (int i = 0; i < pages; i++) {
			GridView gridView = new GridView(this);
			// Each adapter receives the full gift list plus its own page index.
			GiftAdapter adapter = new GiftAdapter(gifts, i, this);
			gridView.setNumColumns(columnCount);
			gridView.setAdapter(adapter);
			gridViews.add(gridView);
			adapter.setOnItemClickListener(this);
		}
		pagerAdapter.setPages(gridViews);
	}

	@Override
	public void showCount(Integer result) {
		credits = result;
		tvCredits.setText("" + result);
	}

	@Override
	public void onItemClick(final int position) {
		selectedCount = 1;
		// Stock is captured when the dialog opens; the up button and the pay check both use this
		// snapshot.
		final int count = gifts.get(position).getCount();
		giftDialog = new GiftDialog.DialogBuilder(this).setCancelable(false)
				.inflateView(R.layout.item_dialog_credits)
				.bindGift(gifts.get(position))
				.setClickListener(R.id.iv_down, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The quantity never drops below 1.
						if (selectedCount > 1) {
							selectedCount--;
						}
						giftDialog.updateCountAndPrice(selectedCount,
								gifts.get(position).getCost());
					}
				})
				.setClickListener(R.id.iv_up, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (selectedCount < count) {
							selectedCount++;
							giftDialog.updateCountAndPrice(selectedCount,
									gifts.get(position).getCost());
						} else {
							showShortToast("礼品数量不足！");
						}
					}
				})
				.setClickListener(R.id.tv_pay, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For example, 3 items at cost 50 give 150, which must not exceed credits.
						int total = selectedCount * gifts.get(position).getCost();
						if (selectedCount > count) {
							showShortToast("礼品数量不足！");
						} else if (total <= credits) {
							startDistribution(gifts.get(position), selectedCount);
						} else {
							showShortToast("积分不足！");
						}
					}
				})
				.setClickListener(R.id.iv_cancle, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						giftDialog.dismiss();
					}
				})
				.create();
		giftDialog.show();
	}

	private void startDistribution(Gift gift, int count) {
		Intent intent = new Intent();
		intent.putExtra("gift", gift);
		intent.putExtra("count", count);
		intent.setClass(this, DistributionActivity.class);
		// Uses request code 101, but onActivityResult looks only at the result code.
		startActivityForResult(intent, 101);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child activity returning 201 triggers the refresh, whatever its request code.
		if (resultCode == 201) {
			if (giftDialog != null) {
				giftDialog.dismiss();
			}
			presenter.loadCount();
			presenter.loadGifts();
		}
	}
}
