/*
 * Shows a grid of photo cells and a camera cell, and tracks which photos the user has picked. In
 * mode 1 (multi-select), picks are numbered and taps stop at nine. In mode 2 (single-select), the
 * one pick shows an overlay. Each pick's selectIndex equals its list position in selectedPhotos
 * plus one. restoreSelection, toggleSelection and removePhotoAt keep those numbers in step, then
 * refresh rows and report the count to the ISelectPhotoBiz from biz. ItemHolder draws each row
 * from this shared state and sends taps back into the same selection paths, or to a camera
 * permission request for the camera cell.
 */
package com.drabera.yoyu.view.photo.adapter;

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
import com.drabera.yoyu.view.photo.ISelectPhotoBiz;
import com.drabera.yoyu.view.photo.model.PhotoImage;
import com.drabera.yoyu.view.photo.view.SquareFrameLayout;
import com.drabera.yoyu.view.photo.view.SquaredImageView;

import java.util.ArrayList;
import java.util.Iterator;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class PhotoAdapter extends SKYRVAdapter implements TipDialogFragment.ITip {

    /**
     * Kept in pick order: the photo at list position k has selectIndex k + 1, which bindPhoto
     * shows as its badge number in multi-select mode. Single-select taps replace the whole
     * contents with the tapped photo.
     */
    private ArrayList<PhotoImage> selectedPhotos = new ArrayList<>();

    // 1: multiple selection, 2: single selection
    int selectMode;

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PhotoAdapter(SKYActivity activity, int mode) {
        super(activity);
        selectMode = mode;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    /**
     * Reapplies a saved selection by matching each path against the loaded items, ignoring case.
     * Matches are numbered in the order of paths, and unmatched paths leave no gap: paths [a,
     * missing, b] give a the number 1 and b the number 2.
     */
    public void restoreSelection(ArrayList<String> paths) {
        if (paths == null || paths.size() < 1) {
            return;
        }
        int no = 1;
        for (String path : paths) {
            PhotoImage img = findItemByPath(path);
            if (img != null) {
                img.selectIndex = no;
                no++;
                selectedPhotos.add(img);
            }
        }
        // Passing a null item makes onPhotoSelected skip toggling and only report the restored
        // count.
        if (selectedPhotos.size() > 0) {
            notifyDataSetChanged();
            onPhotoSelected(null, 0);
        }
    }


    /**
     * Returns paths in pick order, so feeding this list back to restoreSelection reproduces the
     * same numbering.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoImage img : selectedPhotos) {
            paths.add(img.path);
        }
        return paths;
    }

    /**
     * Inserts the photo at adapter position 1, after the first item, then selects it according to
     * the current mode.
     */
    public void addPhoto(PhotoImage data) {
        add(1, data);
        switch (selectMode) {
            case 1:
                // In multi-select mode, a photo beyond the nine-pick cap is still inserted but not
                // selected, and the tip dialog appears instead.
                onPhotoSelected(data, 1);
                break;
            case 2:
                // The previous pick's adapter position is looked up before the list is cleared, so
                // that row can be redrawn without its overlay.
                int oldIndex = -1;
                if (selectedPhotos.size() > 0) {
                    oldIndex = getItems().indexOf(selectedPhotos.get(0));
                }
                selectedPhotos.clear();
                selectedPhotos.add(data);

                if (oldIndex != -1) {
                    notifyItemChanged(oldIndex);
                }
                notifyItemChanged(oldIndex);
                break;
        }

    }

    /**
     * Common end of multi-select changes: toggles the item when one is given, then reports the
     * selection size even if the toggle was refused at the cap.
     */
    private void onPhotoSelected(PhotoImage item, int position) {
        if (item != null) {
            toggleSelection(item, position);
        }
        ISelectPhotoBiz biz = (ISelectPhotoBiz) biz(ISelectPhotoBiz.class);
        biz.setSelectCount(selectedPhotos.size());

    }

    /**
     * Reads the outer adapter's selectedPhotos and selectMode directly, so a row shows a selection
     * change only after a notify call rebinds it.
     */
    class ItemHolder extends SKYHolder {

        @Override
        public void bindData(Object item, int position) {
            PhotoImage photoItem = (PhotoImage) item;
            bindPhoto(photoItem, position);
        }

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

        public ItemHolder(View view) {
            super(view);
        }

        /**
         * Type 1 is a photo and type 2 is the camera cell. Visibilities are set on every bind
         * because a recycled holder keeps the previous row's state.
         */
        public void bindPhoto(PhotoImage photoImage, int position) {
            switch (photoImage.type) {
                case 1:
                    ivCamera.setVisibility(View.GONE);
                    tvCheckItem.setVisibility(View.VISIBLE);
                    sivImage.setVisibility(View.VISIBLE);
                    tvCheckItem.setVisibility(View.VISIBLE);
                    switch (selectMode) {
                        case 1:
                            if (selectedPhotos.contains(photoImage)) {
                                tvCheckItem.setText(String.valueOf(photoImage.selectIndex));
                                tvCheckItem.setBackgroundResource(R.drawable.shape_circle_yellow_stroke);
                                mask.setVisibility(View.VISIBLE);
                            } else {
                                // The text and ring are reset because a recycled view would
                                // otherwise show a stale pick number.
                                tvCheckItem.setText("");
                                tvCheckItem.setBackgroundResource(R.drawable.shape_circle_stroke);
                                mask.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            mask.setVisibility(View.GONE);
                            tvCheckItem.setVisibility(View.GONE);
                            if (selectedPhotos.contains(photoImage)) {
                                viewSelect.setVisibility(View.VISIBLE);
                            } else {
                                viewSelect.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // thumbnail(0.1f) asks Glide for a preview at a tenth of the target size,
                    // shown while the full image loads.
                    Glide.with(sivImage.getContext())
                            .load(photoImage.path)
                            .thumbnail(0.1f)
                            .centerCrop()
                            .into(sivImage);
                    break;
                case 2:
                    ivCamera.setVisibility(View.VISIBLE);
                    tvCheckItem.setVisibility(View.GONE);
                    sivImage.setVisibility(View.GONE);
                    mask.setVisibility(View.GONE);
                    break;
            }
        }

        @OnClick(R.id.sf_item)
        public void onItem() {
            // The position is read at click time rather than bind time, so it stays correct after
            // rows shift, for example after addPhoto inserts at position 1.
            PhotoImage item = (PhotoImage) PhotoAdapter.this.getItem(getAdapterPosition());

            switch (item.type) {
                case 1:
                    switch (selectMode) {
                        case 1:
                            onPhotoSelected(item, getAdapterPosition());
                            break;
                        case 2:
                            // Same replacement as in addPhoto's single-select branch, but here the
                            // tapped row is also redrawn so its overlay appears.
                            int oldIndex = -1;
                            if (selectedPhotos.size() > 0) {
                                oldIndex = PhotoAdapter.this.getItems().indexOf(selectedPhotos.get(0));
                            }
                            selectedPhotos.clear();
                            selectedPhotos.add(item);

                            if (oldIndex != -1) {
                                PhotoAdapter.this.notifyItemChanged(oldIndex);
                            }
                            PhotoAdapter.this.notifyItemChanged(oldIndex);
                            PhotoAdapter.this.notifyItemChanged(getAdapterPosition());
                            break;
                    }
                    break;
                case 2:
                    // The camera opens only from onGranted; no denial callback is given here, so a
                    // refusal does nothing.
                    HNAHelper.getPermissionManage().requestCamera(PhotoAdapter.this.activity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ISelectPhotoBiz biz = (ISelectPhotoBiz) PhotoAdapter.this.biz(ISelectPhotoBiz.class);
                            biz.showCamera(PhotoAdapter.this.activity());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Handles the button of the max-selection tip that toggleSelection shows with this adapter as
     * its listener, and simply closes that dialog.
     */
    @Override
    public void onButtonClick(int i) {
        IDialogDisplay display = (IDialogDisplay) display(IDialogDisplay.class);
        display.hideTipDialog();
    }

    /**
     * index is a position in selectedPhotos, not an adapter position. Later picks move down one
     * number: removing pick 2 from picks 1, 2, 3 renumbers the old 3 as 2. The loop also
     * decrements the removed photo, which is then reset to 0.
     */
    public void removePhotoAt(int index) {
        PhotoImage rItem = selectedPhotos.get(index);
        if (rItem != null) {
            int rIndex = selectedPhotos.indexOf(rItem);
            for (int i = rIndex; i < selectedPhotos.size(); i++) {
                selectedPhotos.get(i).selectIndex = selectedPhotos.get(i).selectIndex - 1;
            }
            rItem.selectIndex = 0;
            selectedPhotos.remove(rItem);
            // Refreshes the whole list because the numbers on several rows may have changed.
            notifyDataSetChanged();
            ISelectPhotoBiz biz = (ISelectPhotoBiz) biz(ISelectPhotoBiz.class);
            biz.setSelectCount(selectedPhotos.size());
        }
    }


    /**
     * Deselecting renumbers the later picks and refreshes every row. Selecting appends with number
     * size + 1 and redraws only the tapped row, since no other number changes.
     */
    private void toggleSelection(PhotoImage selectItem, int position) {
        if (selectedPhotos.contains(selectItem)) {
            int rIndex = selectedPhotos.indexOf(selectItem);
            for (int i = rIndex; i < selectedPhotos.size(); i++) {
                selectedPhotos.get(i).selectIndex = selectedPhotos.get(i).selectIndex - 1;
            }
            selectItem.selectIndex = 0;
            selectedPhotos.remove(selectItem);
            notifyDataSetChanged();
        } else {
            // A size above 8 means nine photos are already picked, so a tenth is refused with a
            // tip dialog and the list is left as is.
            if (selectedPhotos.size() > 8) {
                Resources resources = HNAHelper.getInstance().getResources();
                IDialogDisplay display = (IDialogDisplay) display(IDialogDisplay.class);
                display.showTipDialog(resources.getString(R.string.max_select_photo),
                        resources.getString(R.string.knew), null, this);
                return;
            }
            selectItem.selectIndex = selectedPhotos.size() + 1;
            selectedPhotos.add(selectItem);
            notifyItemChanged(position);
        }
    }

    /**
     * Linear scan that returns the first loaded item whose path matches ignoring case, or null
     * when nothing is loaded or nothing matches.
     */
    private PhotoImage findItemByPath(String path) {
        if (getItems() != null && getItems().size() > 0) {
            Iterator<PhotoImage> iterator = getItems().iterator();
            while (iterator.hasNext()) {
                PhotoImage item = iterator.next();
                if (item.path.equalsIgnoreCase(path)) {
                    return item;
                }
            }
        }
        return null;
    }


}
