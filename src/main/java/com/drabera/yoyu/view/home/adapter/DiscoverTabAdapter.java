/*
 * Feeds a list of discovery cards from DiscoverTabModel items. getCustomViewType reads each item's
 * viewType, newViewHolder inflates one of ten card layouts for it, and each holder's bindModel
 * fills its views, mostly through the static bindCommonViews. Taps come back to the adapter:
 * onItem runs openItem, which marks the item read and opens a web page or an article; the like
 * area calls praise2, which remembers the icon so a later notify(null) can animate it; the more
 * button opens showMoreMenu, which blacklists content or source and deletes the row. A load-more
 * footer asks the fragment's business object for the next page.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.view.FitWidthImageView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.DiscoverTabFragment;
import com.drabera.yoyu.view.home.fragment.IDiscoverTabBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.ufreedom.floatingview.Floating;

import java.util.Collections;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * The holders are inner classes, so they use this instance's getItem, thirdWidth and shared
 * praiseView. thirdWidth is set once per instance to a third of the screen width minus 40: with a
 * width of 1080 it is 1080 / 3 - 40 = 320, and OneHolder and AudioHolder derive an image height of
 * (int) (320 / 1.33) = 240 from it.
 */
public class DiscoverTabAdapter extends SKYRVAdapter<DiscoverTabModel, SKYHolder> {


	// view1 正常的图文
	// view2 大图
	// view3 主题
	// view4 标签页  一堆标签
	// view5 三图文
	// view6 提示

	int thirdWidth = APPUtils.getScreenWidth() / 3 - 40;

	public DiscoverTabAdapter(SKYFragment fragment) {
		super(fragment);
	}

	/**
	 * Returns the item's own viewType field, so the data chooses the card; newViewHolder maps the
	 * values 1 to 10 to layouts.
	 */
	@Override
	public int getCustomViewType(int  position) {
		DiscoverTabModel model = getItem(position);
		return model.viewType;
	}

	/**
	 * Creates the paging footer. Its listener first turns off the fragment's automatic next-page
	 * mode, then sets the footer state to STATE_MORE and redraws the last position before the next
	 * page is requested.
	 */
	@Override
	public SKYHolder newLoadMoreHolder(ViewGroup parent, int  viewType) {
		LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);
		holder.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The cast to DiscoverTabFragment assumes the adapter was built with that
				// fragment; -1 is passed where showMoreMenu passes a row position.
				if (null != fragment().biz()) {
					((DiscoverTabFragment) fragment()).biz().setAutoLoadNext(false, -1);
				}
				setState(LoadMoreUtils.STATE_MORE);
				notifyItemChanged(getItemCount() - 1);

				// biz() is read again, so a null business object skips the request instead of
				// failing.
				IDiscoverTabBiz biz = fragment().biz();
				if (null != biz) {
					biz.loadNextData();
				}

			}
		});
		return holder;
	}

	@Override
	public SKYHolder newViewHolder(ViewGroup parent, int  viewType) {
		View view;
		SKYHolder holder = null;
		switch (viewType) {

			case 1:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_one, parent, false);
				holder = new OneHolder(view);
				break;

			case 2:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_big, parent, false);
				holder = new BigHolder(view);
				break;

			case 3:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_theme, parent, false);
				holder = new ThemeHolder(view);
				break;

			case 4:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_label, parent, false);
				holder = new LabelHolder(view);
				break;

			case 5:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_three, parent, false);
				holder = new ThreeHolder(view);
				break;

			case 6:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_tip, parent, false);
				holder = new TipHolder(view);
				break;
			case 7:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_super_big, parent, false);
				holder = new SuperBigHolder(view);
				break;
			case 8:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_text, parent, false);
				holder = new TextHolder(view);
				break;
			case 9:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_video, parent, false);
				holder = new VideoHolder(view);
				break;
			case 10:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_audio, parent, false);
				holder = new AudioHolder(view);
				break;

			default:
				break;
		}
		return holder;
	}

	/**
	 * The floating layer passed to animateScale; until setFloating is called it is null, and the
	 * like animation is skipped.
	 */
	private Floating floating;

	public void setFloating(Floating floating) {
		this.floating = floating;
	}

	/**
	 * A null obj is the signal to animate the like icon last stored by praise2; any other value
	 * only goes to the superclass.
	 */
	@Override
	public void notify(Object obj) {
		super.notify(obj);
		if (obj == null) {
			animateScale(floating, praiseView);
		}
	}

	/**
	 * The like icon tapped most recently in any row; one value shared by all holders and
	 * overwritten by each praise2 call.
	 */
	View praiseView;


	/**
	 * Fills the views that every feed card shares. contentType 7 shows the subtitle with priceText
	 * in the rad colour. Any other type hides the subtitle and puts desc into it in font_black_5,
	 * so a card that wants the subtitle visible must reset that afterwards, as TextHolder does.
	 * Read items (lookState 1) are drawn at half opacity.
	 */
	public static void bindCommonViews(TextView tvTitle, TextView tvSubTitle, TextView tvName, ImageView ivLike, TextView tvLookCount, TextView tvLikeCount, DiscoverTabModel model) {

		if (model.contentType == 7) {
			tvTitle.setMaxLines(2);
			tvSubTitle.setVisibility(View.VISIBLE);
		}else{
			tvTitle.setMaxLines(2);

			tvSubTitle.setVisibility(View.GONE);
		}


		tvTitle.setText(model.title);

		// The line count is only known after layout, so it is read 100 ms later, and the subtitle
		// gets the lines the title leaves free: 1 title line gives 3 subtitle lines, 2 gives 2,
		// and anything else, including 0 before layout, gives 1. The runnable reads whatever title
		// the view holds when it runs.
		tvTitle.postDelayed(new Runnable() {
			@Override
			public void run() {
				int lineCount = tvTitle.getLineCount();

				if (lineCount == 1) {
					tvSubTitle.setMaxLines(3);
				} else if (lineCount == 2) {
					tvSubTitle.setMaxLines(2);
				} else {
					tvSubTitle.setMaxLines(1);
				}

			}
		},100);


		if (model.contentType == 7) {
			tvSubTitle.setText(model.priceText);
			tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(),R.color.rad));
		} else {
			tvSubTitle.setText(model.desc);
			tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(),R.color.font_black_5));
		}

		if (model.lookState == 1) {
			tvTitle.setAlpha(0.5f);
			tvSubTitle.setAlpha(0.5f);
		} else {
			tvTitle.setAlpha(1f);
			tvSubTitle.setAlpha(1f);
		}

		tvName.setText(model.sourceName);

		// praiseState 1 picks the like_red drawable; every other value shows the plain like icon.
		if (model.praiseState == 1) {
			ivLike.setImageResource(R.mipmap.like_red);
		} else {
			ivLike.setImageResource(R.mipmap.like);
		}
		tvLookCount.setText(model.readCountText);

		tvLikeCount.setText(model.praiseCountText);
	}


	// 点赞
	public void praise2(DiscoverTabModel model, View ivLike) {

		// Remembered for notify(null), which animates this view.
		praiseView = ivLike;

		// praiseState chooses the call: 0 sends a like and any other value cancels one. Neither
		// branch changes the model here.
		if (model.praiseState == 0) {
			// 点赞
			HNAHelper.common(IUserCommon.class).praise(model.id, model.contentType);
		} else {
			// 取消点赞
			HNAHelper.common(IUserCommon.class).cancelPraise(model.id, model.contentType);
		}
	}


	/**
	 * Runs a spring from 0 to 1 on both scale axes of the view, so it grows from nothing to full
	 * size. Tension 11 and friction 15 set the spring's stiffness and damping. Returns without
	 * animating when either argument is null.
	 */
	public static void animateScale(Floating floating, final View likeViewCopy) {
		if (floating == null || likeViewCopy == null) {
			return;
		}
		float startValue = 0;
		float endValue = 1;
		double tension = 11;
		double friction = 15;
		com.ufreedom.floatingview.spring.SpringHelper.createWithTensionAndFriction(startValue, endValue, tension, friction).reboundListener(new com.ufreedom.floatingview.spring.ReboundListener() {
			@Override
			public void onReboundUpdate(double currentValue) {
				likeViewCopy.setScaleX((float) currentValue);
				likeViewCopy.setScaleY((float) currentValue);
			}

			@Override
			public void onReboundEnd() {

			}
		}).start();
	}


	/**
	 * Marks the item as read, then opens it. readCount grows by one and its text is reformatted,
	 * lookState becomes 1 and is saved by id through the map manager, and the row is rebound. The
	 * target is chosen in this order: linkType 1 opens the web view; otherwise contentType 7 opens
	 * the web view with the product share text; otherwise getListFrom 1 lets the fragment's
	 * business object open the article; otherwise ArticleVPActivity opens it alone.
	 */
	public static void openItem(final DiscoverTabModel model, final int  position, SKYRVAdapter adapter, int  getListFrom) {
		model.readCount++;
		model.readCountText = APPUtils.formatCount(model.readCount);
		model.lookState = 1;

		HNAHelper.getMapManage().setLookState(model.id, 1);

		// Rebinding the row applies the 0.5 alpha that lookState 1 selects in bindCommonViews.
		adapter.notifyItemChanged(position);

		// linkType is tested first, so a linked item of contentType 7 still gets the literal
		// fallback summary below rather than the product_share string.
		if (model.linkType == 1) {
			HNAHelper.common(ICommon.class).updateArticleReadCount(model.id, model.contentType);

			String summary = model.shareSummary;
			// A blank share summary, null included, falls back to a fixed text.
			if (StringUtils.isBlank(summary)) {
				summary = "【拾光】网罗吃喝玩乐浪天涯的第一手资讯！";
			}

			WebViewNewActivity.launchDiscoverWebView(model.id, model.contentType, model.title,
					summary, model.linkUrl, model.shareImageUrl, model.praiseState, model.praiseCount, model.collectState);
		} else if (model.contentType == 7) {
			HNAHelper.common(ICommon.class).updateArticleReadCount(model.id, model.contentType);

			String summary = model.shareSummary;
			if (StringUtils.isBlank(summary)) {
				summary = HNAHelper.getInstance().getResources().getString(R.string.product_share);
			}

			WebViewNewActivity.launchDiscoverWebView(model.id, model.contentType, model.title,
					summary, model.linkUrl, model.shareImageUrl, model.praiseState, model.praiseCount, model.collectState);
		} else if (getListFrom == 1) {
			((IDiscoverTabBiz) adapter.fragment().biz()).goArticle(model.id);

		} else {
			// 去文章详情页面
			ArticleVPActivity.launchSingle(model.id, model.contentType, position);
		}

	}


	/**
	 * Shows the more-options menu anchored at ivLocation for the row at position. The second menu
	 * entry's title is filled with the item's sourceName, so menu_feed_more must hold at least two
	 * items. Whichever entry is picked, auto-loading is turned on with that position, the row is
	 * deleted and the footer is set to STATE_CLICK. position is read once here, when the menu
	 * opens.
	 */
	public void showMoreMenu(View ivLocation, final int  position) {


		PopupMenu popupMenu = new PopupMenu(ivLocation.getContext(), ivLocation);
		popupMenu.inflate(R.menu.menu_feed_more);

		final DiscoverTabModel model = getItem(position);
		popupMenu.getMenu().getItem(1).setTitle(ivLocation.getResources().getString(R.string.s_blacklist, model.sourceName));
		popupMenu.setGravity(Gravity.RIGHT | Gravity.TOP);
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			@Instrumented
			public boolean onMenuItemClick (MenuItem item){
				// Tracking hook from the GrowingIO SDK; the actual handling follows.
				VdsAgent.onMenuItemClick(this, item);
				switch (item.getItemId()) {
					// Blacklists this one content item by its id.
					case R.id.action_not_like:
						biz(IDiscoverVPBiz.class).contentAddBlacklist(model.id, model.sourceId, model.contentType);
						break;
					// Blacklists the whole source. The explanatory dialog is shown until it has
					// been dismissed once; after that a 3000 ms toast is used instead.
					case R.id.action_black_list:
						biz(IDiscoverVPBiz.class).sourceAddBlacklist(model.id, model.sourceId, model.contentType);
						if (HNAHelper.getFileManage().blacklistTipShown == 1) {
							HNAHelper.display(IDialogDisplay.class).showToast("已屏蔽来源内容", 3000, null);
						} else {
							HNAHelper.display(IDialogDisplay.class).showTipDialog(null,
									"已屏蔽来源内容\n个人中心-黑名单管理，移除屏蔽",
									Gravity.CENTER, "", HNAHelper.getInstance().getResources().getString(R.string.know),
									R.color.font_red, false, new TipDialogFragment.ITip() {
										@Override
										public void onButtonClick(int  flag) {
											// Setting the flag and committing it through the file
											// manager makes the toast the choice for later source
											// blocks.
											HNAHelper.getFileManage().blacklistTipShown = 1;
											HNAHelper.getFileManage().commit();

											HNAHelper.display(IDialogDisplay.class).hideTipDialog();
										}
									});
						}

						break;
					default:
						break;
				}

				((DiscoverTabFragment) fragment()).biz().setAutoLoadNext(true, position);
				// Runs for every menu entry, the default branch included, so picking any item
				// removes the row.
				delete(position);
				setState(LoadMoreUtils.STATE_CLICK);
				notifyItemChanged(getItemCount() - 1);

				VdsAgent.handleClickResult(new Boolean(false));
				// Returning false tells PopupMenu the click was not consumed.
				return false;
			}
		});
		popupMenu.show();
	}


	 /**
	  * Standard picture-and-text card whose image box is sized from thirdWidth.
	  */
	 class OneHolder extends SKYHolder {

		@BindView(R.id.constrain_item) ConstraintLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_img) ScaleImageView sivImg;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public OneHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int  position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int  position) {

			// The more button, and with it the blacklist menu, is offered only for linkType 0
			// items.
			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			// 1.33 gives roughly a 4:3 box; for example, thirdWidth 320 yields 320 by 240.
			sivImg.getLayoutParams().width = thirdWidth;
			sivImg.getLayoutParams().height = (int) (thirdWidth / 1.33);
			// centerCrop fills that box and cuts off whatever does not fit.
			Glide
					.with(sivImg.getContext())
					.load(model.imageUrl).centerCrop()
					.into(sivImg);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).centerCrop()
					.into(sivHeader);
		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			// The position is read at tap time because rows may have moved since binding; a null
			// item ends the handler.
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());

					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					// In this card, ll_left always launches SubscribeDetailActivity for the
					// source, whatever the linkType.
					SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {

			final DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;

			// Every openItem call in this file passes getListFrom 1, so items that are neither
			// linked nor contentType 7 go to the fragment's goArticle rather than
			// ArticleVPActivity.
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}

	 /**
	  * Large-image card; its image shape follows the item's imageScale, and its title block is
	  * hidden when the title is blank.
	  */
	 class BigHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.siv_img) FitWidthImageView sivImage;
		@BindView(R.id.fl_content) FrameLayout flContent;
		@BindView(R.id.constrain_item) LinearLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public BigHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj,int position) {
			bindModel((DiscoverTabModel)obj,position);
		}

		public void bindModel(final DiscoverTabModel model,int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			// A blank or null title hides the whole text block.
			flContent.setVisibility(StringUtils.isBlank(model.title) ? View.GONE : View.VISIBLE);

			// imageScale picks the size and fit. Above 1.77 it is capped at 1.77 and
			// centre-cropped (2.0 becomes 1.77). Above 1 up to 1.77 it is used as is with fitXY
			// (1.5 stays 1.5). At 1 or below it becomes 1 with matrix scaling (0.8 becomes 1).
			if (model.imageScale > 1) {
				if (model.imageScale > 1.77) {
					sivImage.setScale(1.77f);
					sivImage.useCenterCrop();
				} else {
					sivImage.setScale(model.imageScale);
					sivImage.useFitXY();
				}
			} else {
				sivImage.setScale(1f);
				sivImage.useMatrixScale();
			}

			// The bitmap load is posted, so it runs after the scale and fit mode above are set. It
			// applies no crop, so the chosen mode decides the fit.
			sivImage.post(new Runnable() {
				@Override
				public void run() {
					Glide
							.with(sivImage.getContext())
							.load(model.imageUrl).asBitmap()
							.into(sivImage);
				}
			});


			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);
		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());

					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					// Linked items open the same way as a card tap; all others go to the source
					// screen.
					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}

	 /**
	  * Card with three thumbnails loaded from imageUrl, imageUrl2 and imageUrl3.
	  */
	 class ThreeHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.siv_img1) ScaleImageView sivImg1;
		@BindView(R.id.siv_img2) ScaleImageView sivImg2;
		@BindView(R.id.siv_img3) ScaleImageView sivImg3;
		@BindView(R.id.constrain_item) LinearLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public ThreeHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj,int position) {
			bindModel((DiscoverTabModel)obj,position);
		}

		public void bindModel(DiscoverTabModel model,int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			Glide
					.with(sivImg1.getContext())
					.load(model.imageUrl).asBitmap().centerCrop()
					.into(sivImg1);

			Glide
					.with(sivImg2.getContext())
					.load(model.imageUrl2).asBitmap().centerCrop()
					.into(sivImg2);

			Glide
					.with(sivImg3.getContext())
					.load(model.imageUrl3).asBitmap().centerCrop()
					.into(sivImg3);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);
		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());
					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}

	 class ThemeHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.constrain_item) LinearLayout constrainItem;
		@BindView(R.id.fl_content) FrameLayout flContent;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_img) ScaleImageView sivImage;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public ThemeHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj,int position) {
			bindModel((DiscoverTabModel)obj,position);
		}

		public void bindModel(DiscoverTabModel model,int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			// Unlike BigHolder, imageScale is passed through without a cap, and the image is
			// always centre-cropped.
			sivImage.setScale(model.imageScale);
			Glide
					.with(sivImage.getContext())
					.load(model.imageUrl).asBitmap().centerCrop()
					.into(sivImage);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);

		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());

					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		/**
		 * Takes no view, matching the binding that calls onItem() for this card.
		 */
		@OnClick(R.id.constrain_item)
		public void onItem() {

			final DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}

	/**
	 * Card listing tags under a title, with two controls that reorder them.
	 */
	public class LabelHolder extends SKYHolder {

		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tag_group) TagGroup tagGroup;

		public LabelHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int position) {
			tvTitle.setText(model.title);
			// The tags are set from the model on every bind, capped at two lines.
			tagGroup.setBeanTags(model.tags);
			tagGroup.setMaxLine(2);

			// A tag tap opens the label list for that tag, passing its checked state as 1 or 0.
			tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {

				@Override
				public void onTagClick(TagGroup.TagView tag) {

					DetailLabelListActivity.startWithAnimation(tag.checked ? 1 : 0, tag.getTagId(), tag.getText().toString(), tag, 0);
				}
			});

		}

		@OnClick({R.id.tv_update, R.id.iv_update})
		public void onViewClicked(){

			DiscoverTabModel model = getItem(getAdapterPosition());
			if (null == model) return;
			// Shuffles the model's own tag list in place, so the new order stays with the item,
			// then rebinds the row to show it.
			Collections.shuffle(model.tags);
			notifyItemChanged(getAdapterPosition());
		}
	}

	public class TipHolder extends SKYHolder {

		@BindView(R.id.tv_tip) TextView tvTip;

		public TipHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj,int position) {
			bindModel((DiscoverTabModel)obj,position);
		}

		public void bindModel(DiscoverTabModel model,int position) {

			// A non-zero id is formatted into discover_tip; zero uses discover_tip_null, which is
			// also given the id.
			if (model.id != 0) {
				tvTip.setText(tvTip.getContext().getString(R.string.discover_tip, model.id));
			} else {
				tvTip.setText(tvTip.getContext().getString(R.string.discover_tip_null, model.id));
			}
		}
	}


	 /**
	  * Extra-large card; unlike BigHolder, its image is always centre-cropped and no scale is set.
	  */
	 class SuperBigHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.constrain_item) LinearLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_img) ScaleImageView sivImage;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public SuperBigHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);
			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			Glide
					.with(sivImage.getContext())
					.load(model.imageUrl).asBitmap().centerCrop()
					.into(sivImage);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);
		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());
					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}

	/**
	 * Text-only card with no content image; its whole-card tap reaches the no-argument onItem
	 * through the binding class.
	 */
	class TextHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public TextHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);
			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);
			// Overrides bindCommonViews, which hides the subtitle for every contentType except 7,
			// so text cards always show it.
			tvSubTitle.setVisibility(View.VISIBLE);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);
		}

		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());
					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:

					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem() {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);

		}


	}

	class VideoHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.fl_content) FrameLayout flContent;
		@BindView(R.id.constrain_item) LinearLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_img) ImageView sivImage;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.tv_time) TextView tvTime;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public VideoHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			// The time label is visible only for a positive duration; TimeUtils formats the text
			// in either case.
			if (model.duration > 0) {
				tvTime.setVisibility(View.VISIBLE);
			} else {
				tvTime.setVisibility(View.GONE);
			}
			tvTime.setText(TimeUtils.formatMinuteSecondCn(model.duration));
			// A blank or null title hides the text block.
			flContent.setVisibility(StringUtils.isBlank(model.title) ? View.GONE : View.VISIBLE);

			Glide
					.with(sivImage.getContext())
					.load(model.imageUrl).asBitmap().centerCrop()
					.into(sivImage);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);

			flContent.setVisibility(StringUtils.isBlank(model.title) ? View.GONE : View.VISIBLE);
		}

		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());
					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:

					if (model.linkType == 1) {
						openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
					} else {
						SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					}
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}


	/**
	 * Audio card: a thumbnail sized like OneHolder's, plus a duration label.
	 */
	class AudioHolder extends SKYHolder {

		@BindView(R.id.ll_right) LinearLayout llItem;
		@BindView(R.id.constrain_item) ConstraintLayout constrainItem;
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_sub_title) TextView tvSubTitle;
		@BindView(R.id.siv_img) ScaleImageView sivImage;
		@BindView(R.id.siv_header) ImageView sivHeader;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_look_count) TextView tvLookCount;
		@BindView(R.id.iv_like) ImageView ivLike;
		@BindView(R.id.tv_like_count) TextView tvLikeCount;
		@BindView(R.id.tv_time) TextView tvTime;
		@BindView(R.id.iv_location) View ivLocation;
		@BindView(R.id.iv_more) View ivMore;

		public AudioHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object obj, int position) {
			bindModel((DiscoverTabModel) obj, position);
		}

		public void bindModel(DiscoverTabModel model, int position) {

			ivMore.setVisibility(model.linkType == 0 ? View.VISIBLE : View.GONE);

			bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);

			// The same thirdWidth box as OneHolder, for example 320 by 240 when the screen width
			// is 1080.
			sivImage.getLayoutParams().width = thirdWidth;
			sivImage.getLayoutParams().height = (int) (thirdWidth / 1.33);

			Glide
					.with(sivImage.getContext())
					.load(model.imageUrl).asBitmap().centerCrop()
					.into(sivImage);

			Glide
					.with(sivHeader.getContext())
					.load(model.sourceAvatarUrl).asBitmap().centerCrop()
					.into(sivHeader);

			// The duration label follows the same rule as the video card: visible only above zero.
			if (model.duration > 0) {
				tvTime.setVisibility(View.VISIBLE);
			} else {
				tvTime.setVisibility(View.GONE);
			}
			tvTime.setText(TimeUtils.formatMinuteSecondCn(model.duration));
		}


		@OnClick({R.id.iv_more, R.id.ll_right, R.id.ll_left})
		public void onViewClicked(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			switch (view.getId()) {
				case R.id.iv_more:

					showMoreMenu(ivLocation, getAdapterPosition());
					break;
				case R.id.ll_right:
					praise2(model, ivLike);
					break;
				case R.id.ll_left:
					// As in OneHolder, ll_left ignores linkType and always opens the source
					// screen.
					SubscribeDetailActivity.launch(model.sourceId, model.sourceName, model.sourceAvatarUrl, sivHeader, tvName);
					break;
			}
		}

		@OnClick(R.id.constrain_item)
		public void onItem(View view) {
			DiscoverTabModel model = getItem(getAdapterPosition());
			if (model == null) return;
			openItem(model, getAdapterPosition(), DiscoverTabAdapter.this, 1);
		}
	}


}
