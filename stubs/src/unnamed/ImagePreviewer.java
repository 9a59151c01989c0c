// Stand-in for the image previewer CommodityActivity opens (not served): full-screen, swipeable, zoomable images with a save button.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * start() shows the images full screen from the given index, one page each, with an "i/n"
 * counter. A page loads its original image, showing the thumbnail meanwhile. A tap closes the
 * preview; a double tap steps the zoom through the three scale levels. The save button copies the
 * current original image into the folder named by setFolderName, under the app's pictures
 * directory.
 */
public class ImagePreviewer {

    /** How a page loads: Default shows the thumbnail until the original has loaded. */
    public enum LoadStrategy {
        Default
    }

    private Activity activity;
    private int index;
    private List<ImageInfo> images = new ArrayList<>();
    private boolean showDownButton;
    private String folderName = "Download";
    private float[] scaleLevels = {1f, 3f, 5f};
    private int zoomDuration = 200;

    private ImagePreviewer() {
    }

    /** A new previewer to set up and start. */
    public static ImagePreviewer getInstance() {
        return new ImagePreviewer();
    }

    public ImagePreviewer setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImagePreviewer setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreviewer setImageList(List<ImageInfo> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    public ImagePreviewer setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /**
     * The strategy passed in is ignored, so every page loads the original and shows its thumbnail
     * until the original arrives; in the previewer library the strategy also decides whether a
     * page loads the original at all or stays on the thumbnail.
     */
    public ImagePreviewer setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreviewer setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreviewer setScaleLevel(int min, int medium, int max) {
        scaleLevels = new float[]{min, medium, max};
        return this;
    }

    public ImagePreviewer setZoomTransitionDuration(int durationMs) {
        this.zoomDuration = durationMs;
        return this;
    }

    public void start() {
        if (activity == null || images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        float density = activity.getResources().getDisplayMetrics().density;
        int margin = (int) (16 * density);
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = margin;
        root.addView(counter, counterParams);
        if (showDownButton) {
            TextView save = new TextView(activity);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(margin, margin / 2, margin, margin / 2);
            save.setBackgroundColor(0x66000000);
            FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            saveParams.setMargins(margin, margin, margin, margin);
            root.addView(save, saveParams);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(images.get(pager.getCurrentItem()).getOriginUrl());
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = createPage(images.get(position), dialog);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(index, images.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
    }

    private ImageView createPage(ImageInfo image, final Dialog dialog) {
        final ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(image.getOriginUrl())
                .thumbnail(Glide.with(activity).load(image.getThumbnailUrl()))
                .into(page);
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float next = scaleLevels[0];
                for (float level : scaleLevels) {
                    if (level > page.getScaleX() + 0.01f) {
                        next = level;
                        break;
                    }
                }
                page.setPivotX(e.getX());
                page.setPivotY(e.getY());
                page.animate().scaleX(next).scaleY(next).setDuration(zoomDuration).start();
                return true;
            }
        });
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        return page;
    }

    /**
     * Downloads (or takes from Glide's cache) the image off the main thread and copies it into the
     * folder; a toast tells where it went or that it failed.
     */
    private void save(final String url) {
        final Activity host = activity;
        File base = host.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        final File folder = new File(base != null ? base : host.getFilesDir(), folderName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File source = Glide.with(host.getApplicationContext()).downloadOnly().load(url).submit().get();
                    folder.mkdirs();
                    File target = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
                    copy(source, target);
                    message = "图片已保存到 " + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "图片保存失败";
                }
                final String text = message;
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(host, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static void copy(File source, File target) throws java.io.IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
