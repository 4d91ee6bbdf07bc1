/*
 * Shows a province list and a city list side by side in a panel at the bottom of a full-screen,
 * transparent dialog, filled from the built-in AREAS table. Builder.build runs the private
 * constructor, which finds the start indices from the given names and then builds the views.
 * provinceIndex and cityIndex are the shared state: list taps update them and OK reads them.
 * Picking a province refills the city list and resets the choice to its first city.
 */
package com.drabera.yoyu.common.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.yoyu.R;

import java.util.Arrays;
import java.util.List;

/**
 * A dialog at the bottom of the screen for picking a province (or municipality) and a city (or
 * district) in two lists. The Builder sets the text size, the first choice, the colour that dims
 * the screen behind, whether a tap outside closes it, lines between the rows, how many rows show
 * and the rows' vertical padding (dp). "OK" gives the listener the province and the city.
 */
public class AddressPickerDialog extends Dialog {

    /**
     * Gets the province name first and the city name second.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String... address);
    }

    /** Provinces with their cities or, for municipalities, districts. The first name is the province. */
    private static final String[][] AREAS = {
            {"北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区", "石景山区", "通州区", "昌平区", "大兴区", "顺义区"},
            {"天津市", "和平区", "河东区", "河西区", "南开区", "河北区", "红桥区", "滨海新区"},
            {"上海市", "黄浦区", "徐汇区", "长宁区", "静安区", "普陀区", "虹口区", "杨浦区", "浦东新区", "闵行区"},
            {"重庆市", "渝中区", "江北区", "南岸区", "九龙坡区", "沙坪坝区", "渝北区"},
            {"河北省", "石家庄市", "唐山市", "秦皇岛市", "保定市", "邯郸市"},
            {"山西省", "太原市", "大同市", "运城市"},
            {"辽宁省", "沈阳市", "大连市", "鞍山市"},
            {"吉林省", "长春市", "吉林市"},
            {"黑龙江省", "哈尔滨市", "齐齐哈尔市", "大庆市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "常州市", "扬州市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "绍兴市"},
            {"安徽省", "合肥市", "芜湖市", "黄山市"},
            {"福建省", "福州市", "厦门市", "泉州市"},
            {"江西省", "南昌市", "九江市", "赣州市"},
            {"山东省", "济南市", "青岛市", "烟台市", "威海市"},
            {"河南省", "郑州市", "洛阳市", "开封市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市"},
            {"湖南省", "长沙市", "株洲市", "张家界市"},
            {"广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市"},
            {"海南省", "海口市", "三亚市"},
            {"四川省", "成都市", "绵阳市", "乐山市"},
            {"贵州省", "贵阳市", "遵义市"},
            {"云南省", "昆明市", "大理白族自治州", "丽江市"},
            {"陕西省", "西安市", "宝鸡市", "延安市"},
            {"甘肃省", "兰州市", "敦煌市"},
            {"青海省", "西宁市"},
            {"内蒙古自治区", "呼和浩特市", "包头市"},
            {"广西壮族自治区", "南宁市", "桂林市", "北海市"},
            {"西藏自治区", "拉萨市"},
            {"宁夏回族自治区", "银川市"},
            {"新疆维吾尔自治区", "乌鲁木齐市", "喀什地区"},
            {"台湾省", "台北市", "高雄市"},
            {"香港特别行政区", "香港"},
            {"澳门特别行政区", "澳门"}
    };

    private OnAddressSelectedListener onAddressSelectedListener;
    private final Builder builder;
    private ListView provinceList;
    private ListView cityList;
    /**
     * provinceIndex points into AREAS; cityIndex counts from 0 among the cities only, so the city
     * name is AREAS[provinceIndex][cityIndex + 1].
     */
    private int provinceIndex;
    private int cityIndex;

    private AddressPickerDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.builder = builder;
        // One flag decides whether the back key cancels, whether a touch outside cancels and,
        // later, whether a tap on the mask closes the dialog.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // There is no break, so a later match would win; when no name matches, both indices stay
        // 0, which means the first province and its first city.
        for (int i = 0; i < AREAS.length; i++) {
            if (AREAS[i][0].equals(builder.province)) {
                provinceIndex = i;
                int city = Arrays.asList(AREAS[i]).indexOf(builder.city);
                // indexOf counts the province name at index 0, so a city found at k becomes k - 1,
                // while -1 (not found) and 0 fall back to the first city; 海淀区 sits at 4 in the
                // first row, which gives cityIndex 3.
                cityIndex = city > 0 ? city - 1 : 0;
            }
        }
        // build must run after the indices are set, since it fills both lists at those positions.
        build();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    private void build() {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.white);
        TextView ok = new TextView(context);
        ok.setText(android.R.string.ok);
        ok.setGravity(Gravity.END);
        int padding = (int) (16 * density);
        ok.setPadding(padding, padding, padding, padding);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressSelectedListener != null) {
                    String[] area = AREAS[provinceIndex];
                    // cityIndex + 1 skips the province name at the head of the row.
                    onAddressSelectedListener.onAddressSelected(area[0], area[cityIndex + 1]);
                }
                dismiss();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        // Estimates the row height as the text size in sp times 1.4, converted with scaledDensity,
        // plus the padding above and below in dp. With the defaults of 16 sp and 10 dp at density
        // and scaledDensity 2, that is 44.8 + 40 = 84.8, cut to 84 px.
        int rowHeight = (int) (builder.textSize * 1.4f * context.getResources().getDisplayMetrics().scaledDensity + 2 * builder.itemHeight * density);
        // The list area is exactly visibleItemCount rows tall, 420 px for five rows in the example
        // above; further entries scroll.
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * builder.visibleItemCount));
        provinceList = column(context, columns);
        cityList = column(context, columns);
        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) {
            provinces[i] = AREAS[i][0];
        }
        fill(provinceList, Arrays.asList(provinces), provinceIndex);
        fill(cityList, cities(), cityIndex);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                // cityIndex is reset before the refill so it stays inside the new, possibly
                // shorter list: going from the 10 Beijing districts to the 6 Chongqing ones with
                // cityIndex 8 would otherwise read past the row on OK.
                cityIndex = 0;
                fill(cityList, cities(), 0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
            }
        });
        // The dialog fills the screen: the mask colour behind, the lists at the bottom.
        android.widget.FrameLayout mask = new android.widget.FrameLayout(context);
        // maskColor is a colour resource id; the default 0 sets no background and leaves the mask
        // transparent.
        if (builder.maskColor != 0) {
            mask.setBackgroundColor(ContextCompat.getColor(context, builder.maskColor));
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelable) {
                    dismiss();
                }
            }
        });
        // A clickable panel takes the taps that land on it, so they don't reach the mask and close
        // the dialog.
        root.setClickable(true);
        mask.addView(root, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(mask);
        Window window = getWindow();
        if (window != null) {
            // The window itself is full screen, transparent and not dimmed, so the mask view alone
            // does any dimming and catches taps outside the panel.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0f);
        }
    }

    private List<String> cities() {
        String[] area = AREAS[provinceIndex];
        return Arrays.asList(area).subList(1, area.length);
    }

    private ListView column(Context context, LinearLayout columns) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (!builder.showIndicator) {
            list.setDivider(null);
        }
        // Zero width with weight 1 makes the two columns share the width equally.
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(ListView list, List<String> names, int checked) {
        final float density = builder.context.getResources().getDisplayMetrics().density;
        list.setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock single-choice row is a text view that draws its own check mark; only
                // the text size and the vertical padding are changed, and the side padding is
                // kept.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                int pad = (int) (builder.itemHeight * density);
                view.setPadding(view.getPaddingLeft(), pad, view.getPaddingRight(), pad);
                return view;
            }
        });
        // setItemChecked marks the row in single-choice mode and setSelection scrolls it into
        // view.
        list.setItemChecked(checked, true);
        list.setSelection(checked);
    }

    public static class Builder {
        private final Context context;
        /**
         * The defaults are 16 sp text, no start names, no mask, cancelable, divider lines shown,
         * five visible rows and 10 dp above and below each row.
         */
        private int textSize = 16;
        private String province;
        private String city;
        private int maskColor;
        private boolean cancelable = true;
        private boolean showIndicator = true;
        private int visibleItemCount = 5;
        private int itemHeight = 10;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setProvince(String province) {
            this.province = province;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        /** A colour resource. */
        public Builder setMaskColor(int maskColor) {
            this.maskColor = maskColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public Builder setVisibleItemCount(int visibleItemCount) {
            this.visibleItemCount = visibleItemCount;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        /**
         * The dialog keeps this Builder and reads textSize, itemHeight and cancelable from it
         * later, in row views and mask taps, so changing the Builder after build also changes
         * those in a dialog already built.
         */
        public AddressPickerDialog build() {
            return new AddressPickerDialog(this);
        }
    }
}
