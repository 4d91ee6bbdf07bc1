/*
 * Drives a photo picker grid whose items are PhotoImage entries. Each entry is either a picture
 * (status 1) or the camera tile (status 2). selectedImages holds the chosen pictures in pick
 * order, and in multi-select each one's position field holds the 1-based number drawn on its cell.
 * In mode 1 a tap toggles a picture in or out and renumbers the pictures after it; in mode 2 a tap
 * replaces the single choice. Multi-select changes report the new count to the select-photo
 * business object, and the camera tile hands off to that object once permission is granted.
 */
package com.drabera.yoyu.view.my.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.permission.PermissionCallback;
import com.drabera.yoyu.view.my.ISelectPhotoBiz;
import com.drabera.yoyu.view.my.model.PhotoImage;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;
import com.drabera.yoyu.view.my.view.SquaredImageView;

import java.util.ArrayList;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class PhotoAdapter extends SKYRVAdapter implements TipDialogFragment.ITip {

    /**
     * In multi-select, index i normally holds the image whose position is i + 1, and that number
     * is printed on the check mark.
     */
    private ArrayList<PhotoImage> selectedImages = new ArrayList<>();

    /**
     * 1 means multiple choice and 2 single choice; any other value leaves taps on pictures without
     * effect.
     */
    int selectMode;

    public PhotoAdapter(SKYActivity activity, int selectMode) {
        super(activity);
        this.selectMode = selectMode;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo,
                parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * 根据路径选中相关图片
     */
    public void selectByPaths(ArrayList<String> paths) {
        // Paths are matched in order and each match is appended with the next number from 1, so
        // two matching paths give their images 1 and 2. Unmatched paths are skipped without using
        // up a number, and earlier entries in selectedImages are kept.
        if (paths == null || paths.size() < 1) {
            return;
        }
        int position = 1;
        for (String path : paths) {
            PhotoImage img = findImageByPath(path);
            if (img != null) {
                img.position = position++;
                selectedImages.add(img);
            }
        }
        if (selectedImages.size() > 0) {
            // A full refresh lets every matched cell draw its number, and the null item below only
            // pushes the new count without toggling.
            notifyDataSetChanged();
            onSelectionChanged(null, 0);
        }

    }

    private PhotoImage findImageByPath(String path) {
        // Linear scan that returns the first item whose path equals the argument ignoring case, or
        // null. Every item must be a PhotoImage with a non-null path for the cast and comparison
        // to succeed.
        if (getItems() == null || getItems().size() <= 0) {
            return null;
        }
        PhotoImage targetImage = null;
        for (Object item : getItems()) {
            PhotoImage image = (PhotoImage) item;
            if (image.path.equalsIgnoreCase(path)) {
                targetImage = image;
                break;
            }
        }
        return targetImage;
    }

    /**
     * 获取被选中的图片的路径集合
     */
    public ArrayList<String> getSelectedPaths() {
        // A new list is built in selection order, so callers can change it without affecting
        // selectedImages.
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoImage img : selectedImages) {
            paths.add(img.path);
        }
        return paths;
    }

    public void selectImage(PhotoImage image) {
        // The new image goes in at index 1, directly after whatever occupies index 0, which shifts
        // every later item by one.
        add(1, image);
        switch (selectMode) {
            case 1: // 多选
                // Passing index 1 lets toggleSelect number the inserted picture and redraw its
                // cell, unless nine are already chosen.
                onSelectionChanged(image, 1);
                break;
            case 2: // 单选
                //　先取消选中项的选中状态(刷新)
                int oldIndex = -1;
                if (selectedImages.size() > 0) {
                    // The lookup runs after the insert, so the old index already accounts for the
                    // shift add caused.
                    oldIndex = getItems().indexOf(selectedImages.get(0));
                }
                selectedImages.clear();
                selectedImages.add(image);
                if (oldIndex != -1) {
                    notifyItemChanged(oldIndex);
                }
                notifyItemChanged(oldIndex);
                break;
        }
    }

    /**
     * 选中的图片发生变化
     */
    private void onSelectionChanged(PhotoImage item, int position) {
        // A null item skips toggling, so callers can use this just to report the current count.
        if (item != null) {
            toggleSelect(item, position);
        }
        // The result is used without a null check, so a select-photo business object must be
        // reachable whenever the selection changes.
        ISelectPhotoBiz selectPhotoBiz = (ISelectPhotoBiz) biz(ISelectPhotoBiz.class);
        selectPhotoBiz.setSelectCount(selectedImages.size());
    }

    /**
     * Callback for the limit dialog raised in toggleSelect; whichever button is tapped only closes
     * the dialog.
     */
    @Override
    public void onButtonClick(int button) {
        IDialogDisplay dialogDisplay = display(IDialogDisplay.class);
        dialogDisplay.hideTipDialog();
    }


    /**
     * 删除指定位置的索引图片
     */
    public void removeAt(int position) {
        // position indexes selectedImages, not the grid; an index outside the list throws from
        // get.
        PhotoImage deleteImage = selectedImages.get(position);
        if (deleteImage == null) {
            return;
        }
        int index = selectedImages.indexOf(deleteImage);
        for (; index < selectedImages.size(); index++) {
            selectedImages.get(index).position = selectedImages.get(index).position - 1;
        }
        // Zero marks the image as unselected, matching what toggleSelect does.
        deleteImage.position = 0;
        selectedImages.remove(deleteImage);
        // Every later number dropped by one, so the whole grid is redrawn; removing index 0 from
        // 1, 2, 3 leaves 1, 2.
        notifyDataSetChanged();
        ((ISelectPhotoBiz) biz(ISelectPhotoBiz.class)).setSelectCount(selectedImages.size());
    }


    /**
     * 切换选中状态
     */
    private void toggleSelect(PhotoImage item, int position) {
        // Deselecting, worked through: with numbers 1, 2, 3 and the second tapped, the loop starts
        // at the tapped item and lowers 2 and 3 to 1 and 2. The item is then reset to 0 and
        // removed, leaving 1 and 2.
        if (selectedImages.contains(item)) {
            int index = selectedImages.indexOf(item);
            // 对与选中项后面的选择项目进行重编号
            for (; index < selectedImages.size(); index++) {
                selectedImages.get(index).position = selectedImages.get(index).position - 1;
            }
            // 将当前项的position置为0
            item.position = 0;
            selectedImages.remove(item);
            // 由于对后面的项目进行了重排，所以这里要刷新整个列表
            notifyDataSetChanged();
        } else {
            // More than eight already chosen means nine is the cap: the limit dialog is shown with
            // this adapter as its callback, and the tap adds nothing.
            if (selectedImages.size() > 8) {
                // 选中的数目已达到最大数目
                Resources resources = HNAHelper.getInstance().getResources();
                display(IDialogDisplay.class).showTipDialog(resources.getString
                        (R.string.max_select_photo), resources.getString(R
                        .string.knew), null, this);
            } else {
                // The new pick takes the next number (the fourth pick gets 4), and only its own
                // cell is redrawn because no other number changes.
                item.position = selectedImages.size() + 1;
                selectedImages.add(item);
                notifyItemChanged(position);
            }
        }
    }


    /**
     * Grid cell for one PhotoImage that reads the outer adapter's selectMode and selectedImages
     * directly, so every redraw reflects the shared selection.
     */
    class ItemHolder extends SKYHolder {
        @BindView(R.id.siv_image)
        SquaredImageView sivImage;
        @BindView(R.id.mask)
        View mask;
        @BindView(R.id.view_select)
        SquareFrameLayout viewSelect;
        @BindView(R.id.tv_check_item)
        TextView tvCheckItem;
        @BindView(R.id.iv_camera)
        ImageView ivCamera;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindImage((PhotoImage) data, position);
        }

        public void bindImage(final PhotoImage image, int position) {
            // Status 1 is a picture and 2 the camera tile; any other status leaves the recycled
            // views as they were.
            switch (image.status) {
                case 1: // 图片
                    ivCamera.setVisibility(View.GONE);
                    tvCheckItem.setVisibility(View.VISIBLE);
                    sivImage.setVisibility(View.VISIBLE);
                    tvCheckItem.setVisibility(View.VISIBLE);
                    // Mode 1 shows a selected picture's number in a highlighted circle with the
                    // mask over it, or an empty circle without the mask. Mode 2 hides the number
                    // and mask and shows the selection frame only on the chosen picture.
                    switch (selectMode) {
                        case 1:
                            if (selectedImages.contains(image)) {
                                tvCheckItem.setText(String.valueOf(image.position));
                                tvCheckItem.setBackgroundResource(R.drawable
                                        .shape_circle_yellow_stroke);
                                mask.setVisibility(View.VISIBLE);
                            } else {
                                tvCheckItem.setText("");
                                tvCheckItem.setBackgroundResource(R.drawable
                                        .shape_circle_stroke);
                                mask.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            mask.setVisibility(View.GONE);
                            tvCheckItem.setVisibility(View.GONE);
                            if (selectedImages.contains(image)) {
                                viewSelect.setVisibility(View.VISIBLE);
                            } else {
                                viewSelect.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // Glide shows a thumbnail at a tenth of full size first, then the
                    // center-cropped image.
                    Glide.with(sivImage.getContext()).load(image.path)
                            .thumbnail(0.1f).centerCrop().into(sivImage);
                    break;
                case 2: // 拍照
                    ivCamera.setVisibility(View.VISIBLE);
                    tvCheckItem.setVisibility(View.GONE);
                    sivImage.setVisibility(View.GONE);
                    mask.setVisibility(View.GONE);
                    break;
            }
        }

        @OnClick(R.id.sf_item)
        public void onItem() {
            // The item is fetched by its position at tap time, and the cast assumes every item is
            // a PhotoImage.
            final PhotoImage photo = (PhotoImage) getItem(getAdapterPosition());
            switch (photo.status) {
                case 1:
                    switch (selectMode) {
                        case 1:
                            onSelectionChanged(photo, getAdapterPosition());
                            break;
                        case 2:
                            // 先取消选中项的选中状态(刷新)
                            int oldIndex = -1;
                            // The previous single choice is found before clearing so its cell can
                            // lose the frame; the tapped cell is then redrawn to show it.
                            if (selectedImages.size() > 0) {
                                oldIndex = getItems().indexOf(selectedImages.get(0));
                            }
                            selectedImages.clear();
                            selectedImages.add(photo);
                            if (oldIndex != -1) {
                                notifyItemChanged(oldIndex);
                            }
                            notifyItemChanged(oldIndex);
                            notifyItemChanged(getAdapterPosition());
                            break;
                    }
                    break;
                case 2:
                    // Camera permission is requested first, and only on grant is the business
                    // object asked to open the camera for this activity.
                    HNAHelper.getPermissionManage().requestCamera(activity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ((ISelectPhotoBiz) biz(ISelectPhotoBiz.class)).showCamera(activity());
                        }
                    });
                    break;
            }
        }
    }
}
