/*
 * Shows a full-screen, swipeable pager of images passed in through the launching intent's extras,
 * with a page counter, and lets the user save the current image to external storage. onCreate
 * reads the start position, the image list and an optional zone detail, then attaches
 * GalleryPagerAdapter, which builds one zoomable view per page and loads the full image with an
 * optional low-resolution preview. currentPosition is shared state: the page listener updates it,
 * and both the download button and the long-press dialog act on the image at that index. Saving
 * first asks for storage permissions, then fetches the encoded bytes through the Fresco pipeline,
 * writes them with saveImageStream and asks the media scanner to index the file.
 */
package com.lorridor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrilin.modules.app.entity.LoginOutEntity;
import com.belrilin.modules.app.view.ui.LoginOutDialog;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.Image;
import com.lorridor.bean.ZoneDetailBean;
import com.lorridor.common.utils.LogUtils;
import com.lorridor.common.utils.Md5Utils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.ui.photodraweeview.OnPhotoTapListener;
import com.lorridor.ui.photodraweeview.OnViewTapListener;
import com.lorridor.ui.photodraweeview.PhotoDraweeView;
import com.lorridor.ui.photodraweeview.PhotoPager;
import com.lorridor.ui.widget.LoadingProgressDrawable;
import com.lorridor.utils.ZoneJumpUtils;
import com.lorridor.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {
	/**
	 * Index of the page on screen. It starts from the "bundle_gallery_poi" extra, follows every
	 * page selection, and picks the image that a download or the options dialog acts on.
	 */
	private int currentPosition = 0;
	private GalleryPagerAdapter adapter;
	private ArrayList<Image> images;
	private ImageView downloadButton;
	private TextView pageNumText;
	/**
	 * Total shown in the page counter; stays 0 when no image list arrives.
	 */
	private int imageCount = 0;
	private float ratio;
	/**
	 * Kept in a field so the client callbacks, which run after connect(), can reach the same
	 * connection to scan and then disconnect.
	 */
	private MediaScannerConnection mediaScanner;
	private ZoneDetailBean zoneDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On Lollipop and later, lays the content out behind a transparent status bar so the image
		// can use the whole screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		setContentView(R.layout.activity_gallery);
		// The 1.0f forces float division; a 1080 by 1920 screen gives 0.5625, where integer
		// division would give 0.
		ratio = ScreenUtils.getInstance(getApplicationContext()).getScreenWidth()*1.0f/ScreenUtils.getInstance(getApplicationContext()).getScreenHeight();
		pageNumText = (TextView) findViewById(R.id.tv_page_num);
		// Without extras the list stays null, so the pager gets no adapter and the back and
		// download buttons get no listeners below.
		if(getIntent().getExtras()!=null){
			Bundle bundle = getIntent().getExtras();
			currentPosition = bundle.getInt("bundle_gallery_poi");
			if (bundle.getSerializable("bundle_gallery_zone_detail") != null) {
				zoneDetail = (ZoneDetailBean) bundle.getSerializable("bundle_gallery_zone_detail");
			}
			// The instanceof check keeps the cast from throwing when the extra holds some other
			// Serializable; the element type is not checked.
			if (bundle.getSerializable("bundle_gallery_images")!=null &&
					bundle.getSerializable("bundle_gallery_images") instanceof ArrayList) {
				images = (ArrayList<Image>) bundle.getSerializable("bundle_gallery_images");
			}
			if (images != null) {
				imageCount = images.size();
				// The counter is one-based: position 0 of 5 images shows "1", a tab, "/", a tab,
				// "5".
				pageNumText.setText((currentPosition + 1) + "\t/\t" + imageCount);}
		}
		final PhotoPager pager = (PhotoPager) findViewById(R.id.vp_gallery);
		if(images!=null){
			adapter = new GalleryPagerAdapter(this);
			pager.setAdapter(adapter);
			pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {
					currentPosition = position;
					pageNumText.setText((position + 1) + "\t/\t" + imageCount);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			// Jumping needs the adapter set first. The counter text was already written above, so
			// it is right even if no page-selected event follows this call.
			pager.setCurrentItem(currentPosition);
			// Keeps one page on each side alive, so at most three page views exist at once.
			pager.setOffscreenPageLimit(1);
			adapter.notifyDataSetChanged();
			downloadButton = (ImageView) findViewById(R.id.ll_download);
			findViewById(R.id.iv_back).setOnClickListener(view -> finish());
			// Hidden until a page reports its final image in onFinalImageSet.
			downloadButton.setVisibility(View.GONE);
			downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					downloadCurrentImage();
				}
			});
		}
	}

	/**
	 * Asks for read and write storage access. On grant, the button is made unclickable so taps
	 * cannot start a second download, and each result callback re-enables it. The URL tried is
	 * dSrc, else oSrc, else src, but the file name always derives from oSrc.
	 */
	private void downloadCurrentImage() {
		PermissionManager.requestPermissionsStrict(this, new PermissionManager.PermissionListener() {
			@Override
			public void onGranted(String permission) {
				downloadButton.setClickable(false);
				final String saveName = images.get(currentPosition).getoSrc();
				String downloadUrl;
				if (!TextUtils.isEmpty(images.get(currentPosition).getdSrc())) {
					downloadUrl = images.get(currentPosition).getdSrc();
				}else if (!TextUtils.isEmpty(images.get(currentPosition).getoSrc())) {
					downloadUrl = images.get(currentPosition).getoSrc();
				}else {
					downloadUrl = images.get(currentPosition).getSrc();
				}
				LogUtils.logWithTag("downloadUrl", downloadUrl);
				// FULL_FETCH as the lowest level lets the pipeline go to the network instead of
				// answering only from caches.
				ImageRequest imageRequest =
						ImageRequestBuilder.newBuilderWithSource(Uri.parse(downloadUrl))
								.setAutoRotateEnabled(true)
								.setLocalThumbnailPreviewsEnabled(true)
								.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
								.setProgressiveRenderingEnabled(false)
								.build();
				// Encoded bytes rather than a decoded bitmap, so the saved file keeps its original
				// format and a GIF stays animated.
				DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline()
				.fetchEncodedImage(imageRequest, GalleryActivity.this);
				dataSource.subscribe(new DataSubscriber<CloseableReference<PooledByteBuffer>>() {
					@Override
					public void onNewResult(DataSource<CloseableReference<PooledByteBuffer>> source) {// 所有操作需要在ui主线程上处理
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The result reference must be closed by the caller; it is closed
								// only after saveImageStream has copied the bytes, then the data
								// source is closed too.
								CloseableReference<PooledByteBuffer> result = dataSource != null ? dataSource.getResult() : null;
								if (result != null) {
									PooledByteBufferInputStream inputStream = new PooledByteBufferInputStream(result.get());
									saveImageStream(inputStream,saveName);
									CloseableReference.closeSafely(result);
									dataSource.close();
								}else {
									if (!isFinishing()) {
										Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
									}
								}
								// Re-enabled on both the saved and the failed branch.
								downloadButton.setClickable(true);
							}
						});
					}

					@Override
					public void onFailure(DataSource<CloseableReference<PooledByteBuffer>> source) {
						LogUtils.log("onFailure");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
								downloadButton.setClickable(true);
							}
						});
					}

					@Override
					public void onCancellation(DataSource<CloseableReference<PooledByteBuffer>> source) {

					}

					@Override
					public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> source) {

					}
				}, CallerThreadExecutor.getInstance());

			}

			@Override
			public void onDenied(String permission) {
				Toast.makeText(GalleryActivity.this, getString(R.string.store_permissions), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onNeverAskAgain(String permission) {
				// Shown when the user has blocked the request permanently, as opposed to a single
				// denial above.
				Toast.makeText(GalleryActivity.this, getString(R.string.store_permissions_tip), Toast.LENGTH_LONG).show();
			}
		}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}


	/**
	 * Item indexes shift with zoneDetail. With it: 0 downloads, 1 opens details, 2 cancels.
	 * Without it: 0 downloads and 1 is cancel, which the null check in case 1 turns into a plain
	 * dismiss.
	 */
	private void showOptionsDialog() {
		List<LoginOutEntity> list = new ArrayList<>();
		list.add(new LoginOutEntity("下载图片"));
		if (zoneDetail!=null) {
			list.add(new LoginOutEntity("查看详情"));
		}
		list.add(new LoginOutEntity("取消"));
		final LoginOutDialog dialog = new LoginOutDialog(GalleryActivity.this, list);
		dialog.setOnLoginOutItemClickListener(new LoginOutDialog.OnLoginOutItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				switch (position) {
					case 0:
						downloadCurrentImage();
						break;
					case 1:
						if (zoneDetail!=null) {
							ZoneJumpUtils.jumpToGoodDetail(zoneDetail, GalleryActivity.this);
						}
						break;
				}
				// Every item, cancel included, closes the dialog.
				dialog.dismiss();
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		adapter = null;
	}

	/**
	 * Saves the image stream into the Pictures folder, named by the hash of the url.
	 */
	private void saveImageStream(InputStream inputStream,final String url) {
		// The Pictures folder at the root of external storage.
		String dirPath = Environment.getExternalStorageDirectory() + File.separator + "Pictures";

		String fileName;
		// The extension comes from sniffing the stream header, falling back to ".jpg" when reading
		// fails. The name is the MD5 of the URL, so saving the same image twice finds the existing
		// file and only shows the "already exist" toast.
		try {
			if (ImageFormatChecker.getImageFormat(inputStream) == DefaultImageFormats.GIF) {
				fileName = Md5Utils.md5(url) + ".gif";
			}else {
				fileName = Md5Utils.md5(url) + ".jpg";
			}
		} catch (IOException e) {
			e.printStackTrace();
			fileName = Md5Utils.md5(url) + ".jpg";
		}

		File dir = new File(dirPath);
		// When the folder is missing it is created first; if mkdirs returns false, nothing is
		// written and no message is shown.
		if (!dir.exists()) {
			boolean isOk = dir.mkdirs();
			if (isOk) {
				File imageFile = new File(dirPath + File.separator + fileName);
				if (!imageFile.exists()) {
					FileOutputStream fileOutputStream = null;
					try {
						fileOutputStream = new FileOutputStream(imageFile);
						// Copies in 1 KB chunks until read returns -1 at end of stream.
						byte[] buffer = new byte[1024];
						int count;
						while ((count = inputStream.read(buffer)) != -1) {
							fileOutputStream.write(buffer, 0, count);
						}
						fileOutputStream.flush();
						scanSavedFile(fileName, imageFile);
						Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_success), Toast.LENGTH_SHORT).show();
					} catch (IOException | IllegalStateException e) {
						LogUtils.logError("save_bitmap",e.toString());
						Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
						// A partly written file is removed so the exists check does not block a
						// later attempt.
						if (imageFile.exists()) {
							imageFile.delete();
						}
					} catch (Exception e) {
						LogUtils.logError("save_bitmap_other_error",e.toString());
						Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
						if (imageFile.exists()) {
							imageFile.delete();
						}
					}finally {
						// The streams are closed in separate try blocks so a failure closing one
						// still lets the other close.
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (fileOutputStream!=null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}else {
					Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_already_exist), Toast.LENGTH_SHORT).show();
				}
			}
		}else {
			// Same copy, cleanup and messages as the branch above, for when the folder already
			// exists.
			File imageFile = new File(dirPath + File.separator + fileName);
			if (!imageFile.exists()) {
				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(imageFile);
					byte[] buffer = new byte[1024];
					int count;
					while ((count = inputStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, count);
					}
					fileOutputStream.flush();
					scanSavedFile(fileName, imageFile);
					Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_success), Toast.LENGTH_SHORT).show();
				} catch (IOException | IllegalStateException e) {
					LogUtils.logError("save_bitmap",e.toString());
					Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
					if (imageFile.exists()) {
						imageFile.delete();
					}
				} catch (Exception e) {
					LogUtils.logError("save_bitmap_other_error",e.toString());
					Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_save_failed), Toast.LENGTH_SHORT).show();
					if (imageFile.exists()) {
						imageFile.delete();
					}
				}finally {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (fileOutputStream!=null) {
						try {
							fileOutputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}else {
				Toast.makeText(GalleryActivity.this, getResources().getString(R.string.photo_already_exist), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Indexes the file in two ways: through a MediaScannerConnection, whose connect is
	 * asynchronous, so scanFile runs once connected and the connection is dropped when the scan
	 * completes, and through the scan-file broadcast below.
	 */
	private void scanSavedFile(String fileName, File imageFile) {
		final String path = imageFile.getAbsolutePath();
		mediaScanner = new MediaScannerConnection(getApplicationContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
			@Override
			public void onMediaScannerConnected() {
				mediaScanner.scanFile(path, "image/jpeg");
			}

			@Override
			public void onScanCompleted(String path, Uri uri) {
				mediaScanner.disconnect();
			}
		});
		mediaScanner.connect();

		Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		localIntent.setData(Uri.fromFile(imageFile));
		sendBroadcast(localIntent);
	}

	/**
	 * One page per entry in the outer images list; it reads the activity's fields directly.
	 */
	private class GalleryPagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		public GalleryPagerAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
			// reusing existing ones.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return images == null ? 0 :images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = inflater.inflate(R.layout.item_gallery, container, false);
			Image image = images.get(position);
			if (image != null) {
				TextView watchDetailButton = (TextView) v.findViewById(R.id.tv_watch_shop_detial);
				// The detail button appears only for a non-empty link. A tap sends a user without
				// stored info to login, others to the link.
				if (!TextUtils.isEmpty(image.getLink())) {
					watchDetailButton.setVisibility(View.VISIBLE);
				}else {
					watchDetailButton.setVisibility(View.GONE);
				}
				watchDetailButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!XsjApp.getInstance().hasUserInfo()){
							UIHelper.openWechatLogin(getBaseContext());
						} else {
							UIHelper.routeAny(GalleryActivity.this, image.getLink());
						}
					}
				});
				final PhotoDraweeView imageDraweeView = (PhotoDraweeView) v.findViewById(R.id.iv_gallery_item);
				ImageRequest imageRequest0 =
						ImageRequestBuilder.newBuilderWithSource(Uri.parse(image.getoSrc()))
								.setProgressiveRenderingEnabled(true)
								.build();
				Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest0);
				PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
				// Autoplay is on when the entry is flagged as GIF or oSrc ends with "gif" in any
				// case, for example "a.GIF".
				if (image.isGif()||(!TextUtils.isEmpty(image.getoSrc())&&image.getoSrc().toLowerCase().endsWith("gif"))) {
					controllerBuilder.setAutoPlayAnimations(true);
				}else {
					controllerBuilder.setAutoPlayAnimations(false);
				}
				// src, when present, is shown as a preview while the full oSrc image loads.
				if (!TextUtils.isEmpty(image.getSrc())) {
					controllerBuilder.setLowResImageRequest(ImageRequest.fromUri(image.getSrc()));
				}
				controllerBuilder.setImageRequest(imageRequest0);
				// Passing the old controller lets the builder reuse it instead of starting from
				// scratch.
				controllerBuilder.setOldController(imageDraweeView.getController());
				controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
					@Override
					public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
						super.onFinalImageSet(id, imageInfo, animatable);
						if (imageInfo != null) {
							downloadButton.setVisibility(View.VISIBLE);
							// Reveals the download button and passes a size scaled to width 4096
							// with the same aspect: 800 by 600 becomes 4096 by 3072. The product
							// is taken before the integer division, and a width of 0 would throw
							// ArithmeticException.
							imageDraweeView.update(4096, imageInfo.getHeight() * 4096 / imageInfo.getWidth());
						}
					}
				});
				imageDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
				imageDraweeView.getHierarchy().setProgressBarImage(new LoadingProgressDrawable(getApplicationContext()));
				imageDraweeView.setController(controllerBuilder.build());
				// Taps on the photo, on the view around it and on the container all close the
				// gallery.
				imageDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
					@Override
					public void onPhotoTap(View view, float x, float y) {
						finish();
					}
				});
				imageDraweeView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						showOptionsDialog();
						// Returning false leaves the long press unconsumed after the dialog opens.
						return false;
					}
				});
				imageDraweeView.setOnViewTapListener(new OnViewTapListener() {

					@Override
					public void onViewTap(View view, float x, float y) {
						finish();
					}
				});
				container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				container.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}

			return v;
		}

		@Override
		public boolean isViewFromObject(View v, Object obj) {
			// instantiateItem returns the page view itself as the key, so a page matches only its
			// own view.
			return v.equals(obj);
		}
	}
}
