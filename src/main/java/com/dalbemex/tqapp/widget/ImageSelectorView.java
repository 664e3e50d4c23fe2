/*
 * A wrapping grid of ImageItemView tiles that holds the chosen image files plus at most one add
 * tile at the end, with maxCount as the limit on all tiles together. The images list mirrors the
 * children of the FlowLayout; addImageView and removeImageView keep the two in step and fire the
 * change callback. Adding a file fills the current add tile, and showAddButton then appends a
 * fresh add tile if there is room. Each new tile gets add, remove and item listener objects built
 * from this selector and that tile. removeImage and onItemClickInternal are the package-level
 * entry points for removal and item taps.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.widget.FlowLayout;
import com.dalbemex.tqapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorView extends RelativeLayout {
    private static final String LOG_TAG = "ImageSelectorView";
    /**
     * Margin in pixels applied on all four sides of every tile.
     */
    private static final int ITEM_SIZE_MARGIN = 5;
    /**
     * Fallback and floor for the side of a square tile, used before the first width change and
     * whenever a quarter of the width is smaller.
     */
    private static final int ITEM_SIZE_MIN_WIDTH = 108;
    /**
     * Every tile in display order, including the add tile while one exists; maxCount limits the
     * size of this list.
     */
    private ArrayList<ImageItemView> images = new ArrayList<ImageItemView>();
    private FlowLayout imageContainer;
    private int maxCount = 9;
    private FileCallback itemClickListener;
    private OnClickListener addClickListener;
    private int itemWidth = 0;
    private ActionCallback changeListener;

    public ImageSelectorView(Context context) {
        super(context);
        init(context);
    }

    public ImageSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void addImageView(final ImageItemView item) {
        // Tiles are square. Until onSizeChanged has run, itemWidth is 0 and new tiles use the 108
        // minimum.
        int w = itemWidth > 0 ? itemWidth : ITEM_SIZE_MIN_WIDTH;
        MarginLayoutParams params = new MarginLayoutParams(w,w);
        params.leftMargin = ITEM_SIZE_MARGIN;
        params.rightMargin = ITEM_SIZE_MARGIN;
        params.topMargin = ITEM_SIZE_MARGIN;
        params.bottomMargin = ITEM_SIZE_MARGIN;
        imageContainer.addView(item, params);
        this.images.add(item);
        if (changeListener != null) {
            changeListener.onAction();
        }
    }

    private void assignViews() {
        imageContainer = (FlowLayout) findViewById(R.id.image_container);
    }

    /**
     * Returns the first tile still in MODE_ADD, or null when every tile holds an image. New
     * add-mode tiles are only created when this returns null, so there is never more than one.
     */
    private ImageItemView getAddButton() {
        ImageItemView button = null;
        for (ImageItemView item : images) {
            if ( item.getMode() == ImageItemView.MODE_ADD) {
                button = item;
                break;
            }
        }
        return button;
    }

    private ImageItemView getNewItem() {
        ImageItemView item = new ImageItemView(getContext());
        item.setAddClickListener(new ImageAddClickListener(this, item));
        item.setRemoveClickListener(new ImageRemoveClickListener(this, item));
        item.setItemClickListener(new ImageItemClickListener(this, item));
        return item;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_image_selector, this);
        assignViews();
        showAddButton();
    }

    final void onItemClickInternal(ImageItemView imageItemView) {
        // A tile that is not in the list gives -1 and is ignored. The add tile always sits after
        // the image tiles, so this index is also the image's position among the files.
        int position = images.indexOf(imageItemView);

        if (position >= 0) {
            onItemClick(position, imageItemView.getImageFile());
        }
    }

    /**
     * Putting back an add tile is needed when the grid was full and had none.
     */
    final void removeImage(ImageItemView view) {
        removeImageView(view);
        showAddButton();
    }

    private void removeImageView(final ImageItemView item) {
        imageContainer.removeView(item);
        this.images.remove(item);
        if (changeListener != null) {
            changeListener.onAction();
        }
    }

    /**
     * Fills the existing add tile if there is one. If not, a new tile is appended unless the cap
     * is reached, and in that case the file is dropped silently. A null file leaves the tile in
     * add mode. Example with maxCount 9: eight images plus the add tile make nine tiles, the ninth
     * file fills the add tile, and showAddButton then adds nothing, leaving nine images and no add
     * tile.
     */
    public void addImage(File imageFile) {
        ImageItemView item = getAddButton();

        if (item == null) {
            if ( images.size() >= getMaxCount() )
                return;
            item = getNewItem();
            addImageView(item);
        }
        if (imageFile != null)
            item.setImageFile(imageFile);
        showAddButton();
    }

    public void addImage(String file) {
        addImage(new File(file));
    }

    public void addImage(ArrayList<String> files) {
        for (String file : files) {
            addImage(file);
        }
    }

    /**
     * Counts image files before each add so that extra files are skipped. The string-list overload
     * has no such check, but addImage(File) still drops files once the grid is full.
     */
    public void addImage(List<File> files) {
        for (File file : files) {
            if ( getImages().size() < getMaxCount() )
                addImage(file);
        }
    }

    public void clear() {
        // Always removes the front tile until the list is empty, then showAddButton puts back a
        // single add tile.
        while (images.size() >= 1)
            removeImageView(images.get(0));
        showAddButton();
    }

    /**
     * Same filtering as getImages but returns paths as strings. Add tiles and tiles without a file
     * are left out.
     */
    public ArrayList<String> getArrayImages() {
        ArrayList<String> paths = new ArrayList<String>();

        for (ImageItemView item : this.images) {
            if (item.getMode() == ImageItemView.MODE_IMAGE) {
                File imageFile = item.getImageFile();
                if (imageFile != null)
                    paths.add(imageFile.toString());
            }
        }
        return paths;
    }

    public List<File> getImages() {
        ArrayList<File> files = new ArrayList<File>();
        for (ImageItemView item : this.images) {
            if (item.getMode() == ImageItemView.MODE_IMAGE) {
                File imageFile = item.getImageFile();
                if (imageFile != null)
                    files.add(imageFile);
            }
        }
        return files;
    }

    public int getMaxCount() {
        return maxCount;
    }

    protected void onAddClick(final ImageItemView item) {
        if (addClickListener != null)
            addClickListener.onClick(item);
    }

    protected void onItemClick(int position, File image) {
        if (itemClickListener != null)
            itemClickListener.onFileResult(position, image);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogHelper.debugFormat(LOG_TAG, "width=%d, old width=%d", w, oldw);

        // Recomputed only when the width changes: a quarter of the width minus 10, raised to at
        // least 108. A width of 480 gives 110; a width of 400 gives 90, which is raised to 108.
        // Existing tiles are resized here, and later tiles pick up the value in addImageView.
        if (w != oldw) {
            itemWidth = w / 4 - 10;
            if (itemWidth < ITEM_SIZE_MIN_WIDTH) {
                itemWidth = ITEM_SIZE_MIN_WIDTH;
            }
            for (ImageItemView item : images) {
                ViewUtils.setSize(item, itemWidth, itemWidth);
            }
        }
    }

    public void setAddClickListener(OnClickListener listener) {
        this.addClickListener = listener;
    }

    public void setChangeListener(ActionCallback changeListener) {
        this.changeListener = changeListener;
    }

    public void setItemClickListener(FileCallback callback) {
        this.itemClickListener = callback;
    }

    /**
     * Only checked on later adds; lowering it removes none of the tiles already shown.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    protected void showAddButton() {
        // Does nothing if the tile count has reached maxCount or an add tile already exists.
        if (images.size() >= getMaxCount())
            return;
        if (getAddButton() == null) {
            addImageView(getNewItem());
        }
    }
}
