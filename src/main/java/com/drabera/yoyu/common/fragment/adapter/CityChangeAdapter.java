/*
 * Lists cities in a recycler view with a radio mark on the current city. A tap moves the selection
 * and reports the new city to the change-city business layer. Before any tap, binding marks the
 * rows whose selected flag is 1 or whose name matches the current city name. It also remembers
 * that row, using the position the business layer reports. A tap then unmarks only that remembered
 * row and marks the new one, so just two rows are redrawn.
 */
package com.drabera.yoyu.common.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.IChangeCityBiz;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel.CityChangeModel;
import com.ta.utdid2.android.utils.StringUtils;

import jc.sky.view.SKYDialogFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CityChangeAdapter extends SKYRVAdapter<CityChangeModel, SKYHolder>
{
	private CityChangeModel selectedModel = null;
	/**
	 * A value of -1 means no row is remembered; it is always reset together with selectedModel.
	 */
	private int selectedPosition = -1;

	/**
	 * 判断该实例是否选中过某个城市
	 * 作为标志，初始值为0，有选中值变为1
	 */
	private int selectionMade = 0;

	public CityChangeAdapter(SKYDialogFragment dialogFragment)
	{
		super(dialogFragment);
	}

	@Override public SKYHolder newViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_change, parent, false);
		return new ViewHolder(itemView);
	}

	//当前选中的城市名称
	private String cityName;


	class ViewHolder extends SKYHolder
	{
		@BindView(R.id.layout) RelativeLayout mLayout;
		@BindView(R.id.city_name) TextView       mTvCityName;
		@BindView(R.id.check_box) ImageView      mCheck;

		public ViewHolder(View view)
		{
			super(view);
		}

		@Override public void bindData(Object data, int position)
		{
			bindModel((CityChangeModel) data, position);
		}

		public void bindModel(CityChangeModel model, int position) {
			if (model != null) {
				mTvCityName.setText(model.name);
				// The current name is fetched once, on the first bind. Later taps overwrite it, so
				// every row is compared against the latest choice.
				if (StringUtils.isEmpty(cityName)) {
					cityName = biz(IChangeCityBiz.class).getCityName();
				}
				if (model.selected != 1 && !model.name.equals(cityName)) {
					mCheck.setBackgroundResource(R.mipmap.ic_radio_default);
				} else {
					// Binding records the selected row only while no tap has happened. The
					// position it records comes from getCityPosition rather than the bound
					// position. After the first tap, only onViewClick changes these fields.
					if (selectionMade == 0) {
						selectedModel = model;
						selectedPosition = biz(IChangeCityBiz.class).getCityPosition();
					}
					mCheck.setBackgroundResource(R.mipmap.ic_radio_selected);
				}
            }
		}

		@OnClick(R.id.layout) public void onViewClick()
		{
			CityChangeModel item = getItem(getAdapterPosition());
			// A row whose flag is not 0 is ignored, so tapping the already selected city causes no
			// redraw and no business call.
			if (item.selected != 0)
			{
				return;
			}

			selectionMade = 1;

			/*
			 * 将之前选中为1的bean设置为0。避免了change时会更新所有的holder
			 */
			if (selectedModel != null && selectedPosition != -1)
			{
				selectedModel.selected = 0;
				notifyItemChanged(selectedPosition, selectedModel);
				selectedPosition = -1;
				selectedModel = null;
			}

			item.selected = 1;
			selectedModel = item;
			selectedPosition = getAdapterPosition();
			cityName = item.name;
			notifyItemChanged(getAdapterPosition(), item);

            // 更改选中的城市
            biz(IChangeCityBiz.class).setSelectCity(item.cityId, item.name, getAdapterPosition());
        }
    }

}
