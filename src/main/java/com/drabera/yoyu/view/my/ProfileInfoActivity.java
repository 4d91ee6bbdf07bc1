/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, address and a
 * masked phone. On start, initData asks the biz layer to load the stored user, and the biz calls
 * back setInfo to fill the views and seed the gender, birthday and address fields. Taps, the date
 * picker and the address picker then change those fields in place. The send button passes them,
 * with the trimmed nickname, to the biz for upload. Nickname editing is turned on by the pencil
 * icon and turned off again by exitEditMode, which the other form taps call first.
 */
package com.drabera.yoyu.view.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.view.datepicker.DatePickerDialog;
import com.drabera.yoyu.common.view.widget.AddressPickerDialog;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;
import com.drabera.yoyu.hnahelper.permission.PermissionCallback;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the view interface that the biz drives through ui(), plus its own listeners for the
 * date picker, nickname text changes and dialogs.
 */
public class ProfileInfoActivity extends SKYActivity<IProfileInfoBiz>
        implements DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener,
        TextWatcher,
        DatePickerDialog.OnDateSelectListener,
        IProfileInfoActivity {

    @BindView(R.id.iv_header)
    RoundedImageView mIvHeader;

    @BindView(R.id.tv_nick_name)
    EditText mTvNickName;

    @BindView(R.id.iv_write)
    ImageView mIvWrite;

    @BindView(R.id.rl_men)
    LinearLayout mLayoutMen;

    @BindView(R.id.rl_women)
    LinearLayout mLayoutWomen;

    @BindView(R.id.rl_not)
    LinearLayout mLayoutNot;

    @BindView(R.id.iv_men)
    ImageView mIvMen;

    @BindView(R.id.iv_women)
    ImageView mIvWomen;

    @BindView(R.id.iv_not)
    ImageView mIvNot;

    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.rl_send)
    RelativeLayout mSendLayout;

    @BindView(R.id.parent_layout)
    LinearLayout mParentLayout;

    /**
     * Gender code sent on save: 0 not disclosed, 1 man, 2 woman. The biz uses the same mapping to
     * turn it back into a SexType.
     */
    private int gender;

    /**
     * Birthday in epoch milliseconds, as returned by Calendar.getTimeInMillis; 0 is shown as no
     * birthday.
     */
    private long birthday;

    /**
     * Address text sent on save; from the picker it is either one name or two names joined by a
     * space.
     */
    private String address;
    private int infoChanged = 0;
    boolean firstTime = true;

    /**
     * Opens this screen with a shared-element transition from sharedView when one is given, and
     * with a plain launch when it is null.
     */
    public static void intent(View sharedView) {
        if (sharedView == null) {
            HNAHelper.display(ICheckDisplay.class).intent(ProfileInfoActivity.class);
        } else {
            HNAHelper.display(ICheckDisplay.class).intentAnimation(ProfileInfoActivity.class, sharedView, null);
        }
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        // Uses activity_profile as the content and a separate layout for the toolbar.
        builder.layoutId(R.layout.activity_profile);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_profile);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity as the nickname watcher, so onTextChanged runs for every change
        // to the field.
        mTvNickName.addTextChangedListener(this);
        // Has the biz read the stored user and call back setInfo to fill the form.
        biz().initData();
        // Applies APPUtils' length limit of 32, with an emoji input filter, to the nickname field.
        APPUtils.applyEmojiLengthFilter(mTvNickName, 32, new EmojiInputFilter());
    }

    @Override
    public void setInfo(String url, String name, SexType sex, long birthday, String address, String signature) {
        // Loads the avatar as a center-cropped bitmap, showing the default header image while
        // loading or on error.
        Glide.with(mIvHeader.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.ic_profile_header)
                .error(R.mipmap.ic_profile_header)
                .centerCrop()
                .into(mIvHeader);

        // The signature value is used as the bound phone number; when it is blank the row invites
        // the user to bind one and stays tappable.
        if (StringUtils.isBlank(signature)) {
            tvPhone.setText(getString(R.string.tip_bind));
        } else {
            // Keeps the first three and last four of eleven consecutive digits, so 12345678901
            // becomes 123****8901; a string with no such run is shown unchanged.
            String reg = "(\\d{3})\\d{4}(\\d{4})";
            String rep = "$1****$2";
            tvPhone.setText(signature.replaceAll(reg, rep));
            // Disabled once a number is shown, so tapping the row no longer opens the bind dialog.
            tvPhone.setEnabled(false);
        }

        mTvNickName.setText(name);
        // Sets the same icon states as setGender and seeds the gender code, but unlike setGender
        // it leaves infoChanged untouched.
        switch (sex) {
            case man:
                mIvMen.setBackgroundResource(R.mipmap.ic_men_selected);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy);
                gender = 1;
                break;
            case woman:
                mIvMen.setBackgroundResource(R.mipmap.ic_men);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women_selected);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy);
                gender = 2;
                break;
            case not:
                mIvMen.setBackgroundResource(R.mipmap.ic_men);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy_selected);
                gender = 0;
                break;
        }

        // A stored birthday of 0 means none is set.
        if (birthday == 0) {
            mTvBirthday.setText(R.string.no_birthday);
        } else {
            mTvBirthday.setText(TimeUtils.formatDate(birthday));
        }

        // Kept so that an unchanged birthday is resent as-is on save and the date picker opens at
        // it.
        this.birthday = birthday;

        if (StringUtils.isBlank(address)) {
            mTvAddress.setText(R.string.no_address);
        } else {
            mTvAddress.setText(address);
        }
        // Stored even when blank, so saving without picking an address resends the original value.
        this.address = address;
    }

    @Override
    public void setGender(int gender) {
        // Stores the code and highlights one of the three icons; a code outside 0 to 2 is still
        // stored but leaves the icons as they were.
        this.gender = gender;
        switch (gender) {
            case 0:
                mIvMen.setBackgroundResource(R.mipmap.ic_men);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy_selected);
                break;
            case 1:
                mIvMen.setBackgroundResource(R.mipmap.ic_men_selected);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy);
                break;
            case 2:
                mIvMen.setBackgroundResource(R.mipmap.ic_men);
                mIvWomen.setBackgroundResource(R.mipmap.ic_women_selected);
                mIvNot.setBackgroundResource(R.mipmap.ic_secrecy);
                break;
        }

        infoChanged = 1;
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void refreshHeadUrl(String url) {
        // Reloads the avatar after it changes, using a different placeholder from the one setInfo
        // uses.
        Glide.with(mIvHeader.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.ic_userheader_info)
                .error(R.mipmap.ic_userheader_info)
                .centerCrop()
                .into(mIvHeader);
    }

    /**
     * A single handler serves every clickable view; the binding class routes each click here, and
     * the switch dispatches on the view id.
     */
    @OnClick({
            R.id.tv_address,
            R.id.tv_phone,
            R.id.rl_title_back,
            R.id.rl_send,
            R.id.tv_birthday,
            R.id.rl_not,
            R.id.rl_men,
            R.id.rl_women,
            R.id.iv_header,
            R.id.iv_write,
            R.id.layout,
            R.id.header_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.rl_send:
                // The network check comes before validation, so an offline tap shows the network
                // error even when the nickname is empty.
                if (APPUtils.isNetworkAvailable()) {
                    // Every space is stripped, so "a b" is saved as "ab" and a name made only of
                    // spaces counts as empty.
                    String name = mTvNickName.getText().toString().replace(" ", StringUtils.EMPTY);
                    if (StringUtils.isBlank(name)) {
                        HNAHelper.getToast().show(R.string.nickname_not_empty);
                    } else {
                        biz().updateUserInfo(name, gender, birthday, address);
                    }
                } else {
                    HNAHelper.getToast().show(R.string.http_error);
                }

                break;
            case R.id.tv_birthday:
                // Ends nickname editing and hides the keyboard before the picker appears; the
                // picker starts at the current birthday and reports back through onDateSelected.
                exitEditMode();
                SKYKeyboardUtils.hideSoftInput(this);
                display(IDialogDisplay.class).showDatePickerDialog(this, this, birthday);
                break;
            case R.id.layout:
            case R.id.header_layout:
                exitEditMode();
                break;
            case R.id.iv_header:
                // The avatar screen opens only after the basic permissions are granted; no
                // callback is given for the denied case.
                HNAHelper.getPermissionManage().requestBasicPermissions(this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        exitEditMode();
                        SKYKeyboardUtils.hideSoftInput(ProfileInfoActivity.this);
                        ChangeAvatarActivity.initAnimations();
                    }
                });
                break;
            case R.id.iv_write:
                // Starts nickname editing: the parent gives up focusability so the field can take
                // focus, the keyboard opens, the cursor moves to the end, and the pencil hides
                // until exitEditMode shows it again.
                mParentLayout.setFocusable(false);
                mParentLayout.setFocusableInTouchMode(false);
                SKYKeyboardUtils.showSoftInput(this, mTvNickName);
                mTvNickName.setFocusable(true);
                mTvNickName.setFocusableInTouchMode(true);
                mTvNickName.setCursorVisible(true);
                mTvNickName.setSelection(mTvNickName.getText().length());
                mIvWrite.setVisibility(View.GONE);
                break;
            case R.id.rl_men:
                exitEditMode();
                SKYKeyboardUtils.hideSoftInput(this);
                // The codes 1, 2 and 0 used here must match the mapping in setInfo and in the
                // biz's updateUserInfo.
                setGender(1);
                break;
            case R.id.rl_women:
                exitEditMode();
                SKYKeyboardUtils.hideSoftInput(this);
                setGender(2);
                break;
            case R.id.rl_not:
                exitEditMode();
                SKYKeyboardUtils.hideSoftInput(this);
                setGender(0);
                break;
            case R.id.tv_address:
                exitEditMode();
                SKYKeyboardUtils.hideSoftInput(this);

                // The picker opens preselected on a province and a city taken from string
                // resources, with 7 visible rows.
                AddressPickerDialog addressPicker = new AddressPickerDialog.Builder(this)
                        .setTextSize(16)
                        .setProvince(getResources().getString(R.string.beijingshi))
                        .setCity(getResources().getString(R.string.dongchengqu))
                        .setMaskColor(R.color.alpha_15_black)
                        .setCancelable(true)
                        .setShowIndicator(false)
                        .setVisibleItemCount(7)
                        .setItemHeight(10)
                        .build();
                addressPicker.show();

                addressPicker.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String... address) {
                        // When both parts are the same name it is shown once, so A and A gives A,
                        // while A and B gives A B; the listener needs at least two parts.
                        if (address[0].equals(address[1])) {
                            mTvAddress.setText(address[0]);
                            ProfileInfoActivity.this.address = address[0];
                        } else {
                            mTvAddress.setText(address[0] + " " + address[1]);
                            ProfileInfoActivity.this.address = address[0] + " " + address[1];
                        }
                        infoChanged=1;
                    }
                });

                break;
            case R.id.tv_phone:
                // Opens the phone-binding dialog; setInfo disables this row once a phone is shown.
                LoginDialogFragment.newBindInstance().show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // Passes the click to the analytics agent first, then shows the pressed button index as a
        // toast.
        VdsAgent.onClick(this, dialog, which);
        HNAHelper.getToast().show(which + "");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onDateSelected(Calendar date) {
        // The birthday is kept as the selected calendar's epoch milliseconds and formatted with
        // TimeUtils.formatDate, the same format setInfo uses.
        birthday = date.getTimeInMillis();
        String time = TimeUtils.formatDate(birthday);
        mTvBirthday.setText(time);
        infoChanged = 1;
    }

    /**
     * 昵称输入变更
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text, with spaces removed, must be non-blank for a change to count, so typing only
        // spaces leaves the flag as it was.
        String name = s.toString().replace(" ", StringUtils.EMPTY);
        if (StringUtils.isNotBlank(name) && name.length() > 0) {
            infoChanged = 1;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        // Undoes what the iv_write tap set up: the parent becomes focusable again, the nickname
        // loses its focus and cursor, the keyboard closes and the pencil reappears.
        mParentLayout.setFocusable(true);
        mParentLayout.setFocusableInTouchMode(true);
        SKYKeyboardUtils.hideSoftInput(this);
        mTvNickName.setCursorVisible(false);
        mTvNickName.clearFocus();
        mIvWrite.setVisibility(View.VISIBLE);
    }
}
