/*
 * Photo picker that lets the user choose up to SELECTED_PIC_COUNT images and returns their paths.
 * showPickPhoto starts it with any preselected paths under "arg0"; initVariable reads them and
 * starts ImageScanTask on a background thread behind a progress dialog. When LoadCompleteHandler
 * receives the result, it fills the grid through data2View and then builds the folder popup.
 * Picking a folder swaps the grid adapter. The done button returns the selection under "arg0",
 * which callers read with getPhotoResult.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class CustomPhotosActivity extends AppActivity implements View.OnClickListener, SelectedPicListener, ImageFolderSelectListener{

	private GridView mGridView;
	private ImageSelectAdapter mAdapter;

	private TextView mChooseDir;
	private Button mImageCount;

	private RelativeLayout mBottomLy;

	private ImageFolderView mListImageDirPopupWindow;


	private int mScreenHeight;

	/**
	 * Most photos that can be selected; also the denominator in the done-button label when
	 * data2View refreshes it.
	 */
	public static final int SELECTED_PIC_COUNT = 9;

	@Override
	protected void assignViews() {

	}

	/**
	 * Returns null when there is no data, as after back; otherwise the list that commitSelectedPic
	 * stored under "arg0".
	 */
	public static ArrayList<String> getPhotoResult(Intent data) 
	{
		return (data == null)? null : data.getExtras().getStringArrayList("arg0");
	}

	@Override
	public void selectedPicControl(ArrayList<String> selectedList, int size) /** implements SelectedPicListener.selectedPicControl */
	{
		setSubmitButtonText(selectedList, size);
	}


	public static void showPickPhoto(Activity activity,ArrayList<String> selectedItems, int requestCode) 
	{
		Bundle args = new Bundle();
		args.putStringArrayList("arg0",selectedItems);
		ActivityHelper.startActivityForResult(activity,CustomPhotosActivity.class, args, requestCode);
	}


	private void commitSelectedPic(ArrayList<String> selectedImage) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("arg0", selectedImage);
		Intent intent  = new Intent();
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent );
		finish();
	}

	private List<String> mImgs;

	@Override
	public void onResume() {
		super.onResume();
	}

	
	final void initListDirPopupWindow()
	{
		// The popup takes 70% of the screen height; for example, 1920 px gives 1344. It reads
		// mImageFolders, so it is built only after the scan completes.
		mListImageDirPopupWindow = new ImageFolderView(ViewGroup.LayoutParams.FILL_PARENT, 
				(int) (mScreenHeight * 0.7), 
				mImageFolders, 
				LayoutInflater.from(getApplicationContext()).inflate(R.layout.tweet_photo_file_selected, null));

		mListImageDirPopupWindow.setOnDismissListener(new PopupDismissListener(this));
		mListImageDirPopupWindow.setSelectListener(this);
	}

	/**
	 * Keeps the given list as the current selection and labels the done button. For example, 3 of
	 * 9 gives "完成(3/9)"; an empty list gives "完成" with the button disabled and grey.
	 */
	private void setSubmitButtonText(ArrayList<String> selectedImage, int totalCount)
	{
		mSelectedImage = selectedImage;
		if(mSelectedImage.size() == 0){
			mImageCount.setEnabled(false);
			mImageCount.setBackgroundResource(R.drawable.btn_corner_gray);
		}else{
			mImageCount.setEnabled(true);
			mImageCount.setBackgroundResource(R.drawable.btn_blue_selector);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("完成");
		if (mSelectedImage.size() != 0) {
			sb.append("(").append(mSelectedImage.size()).append("/").append(totalCount)
			.append(")");
		}

		mImageCount.setText(sb.toString());
	}

	private void initEvent() 
	{
		mChooseDir.setOnClickListener(this);
		mImageCount.setOnClickListener(this);
	}

	private void showPhotoAlbumFiles()
	{
		// The popup exists only once a scan has completed.
		if (mListImageDirPopupWindow == null)
			return;
		mListImageDirPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
		mListImageDirPopupWindow.showAtLocation(mBottomLy, Gravity.BOTTOM, 0, mBottomLy.getHeight());
	}

	File mImgDir;
	int mPicsSize;
	List<String> imgPaths = new ArrayList<String>();
	public ArrayList<String> mSelectedImage = new ArrayList<String>();
	HashSet<String> mDirPaths = new HashSet<String>();
	List<ImageFloderInfo> mImageFolders = new ArrayList<ImageFloderInfo>();
	ProgressDialog mProgressDialog;
	int totalCount = 0;
	/**
	 * Without mImgDir, a toast says no image was found and the grid stays empty. Otherwise
	 * imgPaths is reversed in place and shown with no base directory, and the label is refreshed
	 * at once only when items were preselected.
	 */
	final void data2View() {
		if (mImgDir == null) {
			Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到", Toast.LENGTH_SHORT).show();
			return;
		}
		mImgs = Arrays.asList(mImgDir.list());
		Collections.reverse(imgPaths);
		mAdapter = new ImageSelectAdapter(SELECTED_PIC_COUNT, getApplicationContext(), imgPaths, mSelectedImage, R.layout.item_tweet_selected_image, null,  this);
		mGridView.setAdapter(mAdapter);
		if(mSelectedImage.size()>0)
			setSubmitButtonText(mSelectedImage, SELECTED_PIC_COUNT);
	}

	/**
	 * Created with the activity, so scan-completion messages are handled on the main thread.
	 */
	Handler mHandler = new LoadCompleteHandler(this);


	/**
	 * Without mounted external storage, no scan starts and no dialog appears; otherwise the dialog
	 * stays until LoadCompleteHandler dismisses it.
	 */
	private void getImages() {

		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}

		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");

		new Thread(new ImageScanTask(this)).start();

	}





	private void getInitData() 
	{
		// Reads the list stored by showPickPhoto; when it is absent, the empty default list
		// remains.
		ArrayList<String> selectedItems =  getArguments().getStringArrayList("arg0");
		if(selectedItems != null)
			mSelectedImage = selectedItems;
	}


	@Override
	public void onBackPressed() {

		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_tweet_selected_image;
	}

	@Override
	protected void initVariable(Context ctx) {
		super.initVariable(ctx);
		// The screen height sizes the folder popup later. getInitData runs before getImages so the
		// preselected list is in place before the scan result builds the adapter.
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		mScreenHeight = outMetrics.heightPixels;
		getInitData();
		getImages();
	}

	@Override
	protected void initView() {
		super.initView();
		mGridView = (GridView) findViewById(R.id.id_gridView);
		mChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		mImageCount = (Button) findViewById(R.id.id_total_count);
		mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);
		initEvent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_choose_dir:
			showPhotoAlbumFiles();
			break;
		case R.id.id_total_count:
			commitSelectedPic(mSelectedImage);
			break;
		}
	}

	@Override
	public void selected(ImageFloderInfo folder)
	{
		String filePath = folder.getDir();
		if(filePath == null)
		{
			mAdapter = new ImageSelectAdapter(SELECTED_PIC_COUNT, getApplicationContext(), folder.getImgPath(), mSelectedImage, R.layout.item_tweet_selected_image, null, this);
		}
		else
		{
			mImgDir = new File(filePath);
			mImgs = Arrays.asList(mImgDir.list(new ImageFileFilter()));
			Collections.reverse(mImgs);
			mAdapter = new ImageSelectAdapter(SELECTED_PIC_COUNT, getApplicationContext(), mImgs, mSelectedImage, R.layout.item_tweet_selected_image, mImgDir.getAbsolutePath(), this);
		}

		mGridView.setAdapter(mAdapter);

		mChooseDir.setText(folder.getName());

		mListImageDirPopupWindow.dismiss();
	}

}
