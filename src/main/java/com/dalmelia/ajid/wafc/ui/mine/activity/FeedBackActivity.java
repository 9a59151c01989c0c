/*
 * Collects a feedback message and up to three gallery images, then sends them through the injected
 * SuggestPresenter. initData sets up the image grid, and the grid's add tile calls openPicker. The
 * picker's result arrives in onActivityResult, which replaces selectedMedia and refreshes the
 * adapter. submitClick turns selectedMedia into files and appends device details to the text. It
 * then picks one of four presenter calls from a stored "type" preference and whether any image is
 * chosen, and the presenter answers through showFeedbackResult or showFeedbackError.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Suggest;
import com.dalmelia.ajid.wafc.ui.mine.adapter.GridImageAdapter;
import com.dalmelia.ajid.wafc.util.FullyGridLayoutManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;
import unnamed.FeedbackComponent;
import unnamed.PictureMimeType;
import unnamed.PictureSelector;
import unnamed.PreferenceHelper;
import unnamed.SuggestPresenter;

public class FeedBackActivity extends BaseActivity<SuggestPresenter>
		implements FeedbackComponent.FeedbackView
{
	/**
	 * Currently picked images. The adapter shows them, the picker receives them as its
	 * preselection, and submitClick reads them; each picker result replaces the whole list.
	 */
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	private GridImageAdapter imageAdapter;
	@BindView(R.id.et_better)
	public EditText editText;
	@BindView(R.id.recycler)
	public RecyclerView recyclerView;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.btn_submit)
	public Button btnSubmit;
	PreferenceHelper prefs;
	/**
	 * Built once in initData and appended to every submitted message.
	 */
	private String deviceInfo;
	private GridImageAdapter.OnAddClickListener addPhotoListener =
			new GridImageAdapter.OnAddClickListener()
			{
				@Override
				public void onAddClick()
				{
					openPicker();
				}
			};

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_feedback;
	}

	@Override
	public void initData()
	{
		setupToolbar(toolbar);
		// Four-column grid; the picker uses the same span count of 4.
		FullyGridLayoutManager manager =
				new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		imageAdapter = new GridImageAdapter(this, addPhotoListener);
		imageAdapter.setMedia(selectedMedia);
		// Cap of three images, matching the picker's maxSelectNum.
		imageAdapter.setMaxCount(3);
		imageAdapter.setPlaceholderRes(R.mipmap.feed_image);
		recyclerView.setAdapter(imageAdapter);
		prefs = new PreferenceHelper(this, "susu");
		// Only the button background reacts to the text here; submitClick still makes its own
		// empty check before sending.
		editText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (s.length() > 0) {
					btnSubmit.setBackground(ContextCompat.getDrawable(FeedBackActivity.this, R.mipmap.setting_button));
				}
				else {
					btnSubmit.setBackground(ContextCompat.getDrawable(FeedBackActivity.this, R.mipmap.setting_button_gry));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		// Appended with no separator, so the message text runs straight into the first label.
		deviceInfo =
				"手机厂商：" + DeviceInfo.getManufacturer() + "手机型号：" + DeviceInfo.getModel() + "Android系统版本号：" + DeviceInfo.getSystemVersion();
	}

	@Override
	public void initView()
	{
		createComponent().inject(this);
	}

	void openPicker()
	{
		// The current selection is passed in, so it shows as already picked. Results come back
		// under request code 188, which onActivityResult checks.
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_default_style)
				.maxSelectNum(3)
				.minSelectNum(1)
				.imageSpanCount(4)
				.selectionMode(PictureSelector.Model.MULTIPLE)
				.d(true)
				.c(true)
				.b(true)
				.a(true)
				.glideOverride(160, 160)
				.selectionMedia(selectedMedia)
				.minimumCompressSize(100)
				.forResult(188);
	}

	@Override
	public void showFeedbackResult(ResultMessage resultMessage)
	{
		// The activity finishes only on success, but the server message is shown as a toast in
		// both cases.
		if (resultMessage.isSuccess()) {
			this.finish();
		}
		showShortToast(resultMessage.getMessage());
	}

	@Override
	public void showFeedbackError(String message)
	{
		// Only this one message value produces a toast; any other error string is ignored here.
		if ("411".equals(message)){
			showShortToast("请先登录！");
		}
	}

	@Override
	public void showHttpError()
	{
		super.showHttpError();
	}

	@OnClick(R.id.btn_submit)
	public void submitClick()
	{
		// Only an exactly empty field is rejected; whitespace-only text passes and is sent.
		if ("".equals(editText.getText().toString())) {
			showShortToast("请填写反馈信息");
		}
		else {
			// Files are rebuilt from selectedMedia on every tap, so the latest picker result is
			// what gets sent.
			List<File> files = new ArrayList<>();
			for (LocalMedia media : selectedMedia) {
				files.add(new File(media.getPath()));
			}

			// Without images a placeholder Suggest is sent instead of a multipart body
			if (prefs.getValue("type", 0).equals(0)) {
				if (files.size() < 1) {
					Suggest suggest = new Suggest();
					suggest.setId(1);
					presenter.submitSuggest(editText.getText().toString() + deviceInfo, suggest);
				}
				else {
					presenter.submitSuggestWithImage(editText.getText().toString() + deviceInfo,
							buildMultipartBody(files));
				}
			}
			else {
				if (files.size() < 1) {
					Suggest suggest = new Suggest();
					suggest.setId(1);
					presenter.saveSuggest(editText.getText().toString() + deviceInfo, suggest);
				}
				else {
					presenter.saveSuggestWithImage(editText.getText().toString() + deviceInfo,
							buildMultipartBody(files));
				}
			}
		}
	}

	/**
	 * Static and stateless. For example, two files yield a form body with two parts, both named
	 * "images", each carrying its own file name.
	 */
	public static MultipartBody buildMultipartBody(List<File> files)
	{
		MultipartBody.Builder builder = new MultipartBody.Builder();

		// Each file becomes an "images" form part
		for (File file : files) {
			RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), file);
			builder.addFormDataPart("images", file.getName(),
					imageBody);
		}
		builder.setType(MultipartBody.FORM);
		return builder.build();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and other request codes leave selectedMedia and the grid unchanged.
		if (resultCode == RESULT_OK && requestCode == 188) {
			selectedMedia = PictureSelector.obtainMultipleResult(data);
			for (LocalMedia media : selectedMedia) {
				Log.i("图片-----》", media.getPath());
			}
			imageAdapter.setMedia(selectedMedia);
			imageAdapter.notifyDataSetChanged();
		}
	}
}
