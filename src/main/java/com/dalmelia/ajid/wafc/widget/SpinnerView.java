/*
 * Dropdown filter control: a label with an arrow that opens a PopupWindow holding either a plain
 * list of options or a price panel. The price panel has a grid of options, a range seek bar and a
 * confirm button. setItems must run before either dropdown is shown, because it builds the
 * SpinnerAdapter that both popups use. Picking an option or confirming a range updates the label
 * text, its color and the arrow icon, notifies the matching listener and dismisses the popup. The
 * chosen position and the last price range live in fields, so they carry over between openings.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.dalmelia.ajid.wafc.R;

import java.util.ArrayList;

import unnamed.RangeChangeListener;
import unnamed.SpinnerAdapter;

public class SpinnerView extends LinearLayout {

    /**
     * Option labels shown in both popups; position indexes into this list, and index 0 is treated
     * as the default choice.
     */
    private ArrayList<String> items = new ArrayList<String>();
    private Context context;
    private SpinnerAdapter adapter;
    private PopupWindow popupWindow;
    private ConstraintLayout dropdownLayout;
    private ConstraintLayout nextDropdownLayout;
    public GridView nextGrid;
    private ImageView arrowImage;
    public ListView dropdownList;
    /**
     * Last picked index, shared by the list and the grid, and passed into every SpinnerAdapter
     * that setItems builds.
     */
    private int position = 0;
    private RangeSeekBar priceSeekBar;
    private TextView priceText;
    /**
     * Price range in 万, kept between openings of the price panel; a maxPrice of 0 means no range
     * has been picked, so the seek bar is not restored.
     */
    private int minPrice = 0;
    private int maxPrice = 0;
    private TextView confirmButton;

    private ItemSelectListener itemSelectListener;
    private PriceSelectListener priceSelectListener;
    private TextView selectedText;

    public SpinnerView(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor inflates type_selecter and finds selectedText and arrowImage, which
     * setItems and every selection handler write to.
     */
    public SpinnerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.type_selecter, this);
        selectedText = (TextView)findViewById(R.id.text_spinner);
        arrowImage = (ImageView)findViewById(R.id.image_spinner);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        this.context = context;
    }

    //正常情况
    public interface ItemSelectListener{
        void onItemSelected(int position);
    }
    //价格
    public interface PriceSelectListener{
        void onPriceRangeSelected(int minPrice,int maxPrice);
        void onPriceItemSelected(int position);
    }


    public void setOnItemClickListener(ItemSelectListener listener){
        this.itemSelectListener = listener;
    }

    public void setOnItemPriceClickListener(PriceSelectListener listener){
        this.priceSelectListener = listener;
    }

    /**
     * Rebuilds the adapter with the current position. An isPrice of 0 puts item 0's text on the
     * label, so the list must not be empty then; any other value shows the fixed 价格 label.
     */
    public void setItems(ArrayList<String> items,int isPrice){

        this.items = items;
        adapter = new SpinnerAdapter(context,this.items,position,isPrice);
        if (isPrice == 0){
            selectedText.setText((CharSequence) adapter.getItem(0));
        }else {
            selectedText.setText("价格");
        }

    }

    public void showDropdown(View anchorView,int isNext){
        showDropdownList(anchorView,isNext);
    }

    public void showDropdownList(View anchorView,int isNext){
        // A new layout and a new PopupWindow are built on every call, so nothing from an earlier
        // opening is reused.
        dropdownLayout =(ConstraintLayout)LayoutInflater.from(context).inflate(R.layout.mypinner_dropdown, null);;
        dropdownList=(ListView)dropdownLayout.findViewById(R.id.listView);
        dropdownList.setAdapter(adapter);
        popupWindow = new PopupWindow(dropdownLayout,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(dropdownLayout);
        popupWindow.showAsDropDown(anchorView);

        dropdownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored first so the adapter that setItems rebuilds carries the
                // new selection; setItems also resets the label, which is then overwritten with
                // the picked text.
                setPosition(position);
                setItems(items,0);
                if (itemSelectListener != null)
                {
                    itemSelectListener.onItemSelected(position);
                }
                selectedText.setText(items.get(position));
                // Index 0 is the default option and gets black text and the black arrow; any other
                // pick gets white text and the type_triangle arrow.
                if (position != 0){
                    selectedText.setTextColor(getResources().getColor(R.color.white));
                    arrowImage.setImageResource(R.mipmap.type_triangle);
                }else {
                    selectedText.setTextColor(getResources().getColor(R.color.black));
                    arrowImage.setImageResource(R.mipmap.type_triangle_black);
                }
                popupWindow.dismiss();
                // The dismissed window is dropped here, and the next show call creates a fresh
                // one.
                popupWindow = null;

            }

        });
    }

    private void setPosition(int position){

        this.position = position;

    }

    public int getPosition(){

        return position;

    }

    /**
     * Builds the price panel on each call; if a range was picked before, the seek bar and the
     * price text are restored from minPrice and maxPrice.
     */
    public void showPriceDropdown(View anchorView,int isNext){
        nextDropdownLayout =(ConstraintLayout)LayoutInflater.from(context).inflate(R.layout.mypinner_dropdown_next, null);
        nextGrid=(GridView)nextDropdownLayout.findViewById(R.id.gridView);
        priceSeekBar = (RangeSeekBar)nextDropdownLayout.findViewById(R.id.seekbar);
        confirmButton = (TextView)nextDropdownLayout.findViewById(R.id.tv_qd);
        priceText = (TextView)nextDropdownLayout.findViewById(R.id.tv_price);
        // The "0" pattern makes the seek bar indicator show whole numbers.
        priceSeekBar.setIndicatorTextDecimalFormat("0");

        if (maxPrice != 0){
            priceSeekBar.setValue(minPrice,maxPrice);
            // Label rules, repeated in the listener and the confirm button below: a top of 60 with
            // a bottom of 0 shows 不限, a top of 60 otherwise shows e.g. 20万以上, equal ends show one
            // value such as 30万, and any other range shows e.g. 20万-35万.
            if (maxPrice == 60){
                if (minPrice == 0){
                    priceText.setText("不限");
                }else {
                    priceText.setText(minPrice+"万以上");
                }
            }else if (maxPrice == 0){
                priceText.setText(minPrice+"万");
            }else if (minPrice == maxPrice){
                priceText.setText(minPrice+"万");
            }else {
                priceText.setText(minPrice+"万"+"-"+maxPrice+"万");
            }

        }

        priceSeekBar.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Seek bar floats are rounded, e.g. 19.6 to 20, and written straight into the
                // shared fields, so confirm and the next opening both see the last dragged values.
                minPrice = Math.round(min);
                maxPrice = Math.round(max);
                if (maxPrice == 60){
                    if (minPrice == 0){
                        priceText.setText("不限");
                    }else {
                        priceText.setText(minPrice+"万以上");
                    }
                }else if (maxPrice == 0){
                    priceText.setText(minPrice+"万");
                }else if (minPrice == maxPrice){
                    priceText.setText(minPrice+"万");
                }else {
                    priceText.setText(minPrice+"万"+"-"+maxPrice+"万");
                }
            }
            @Override
            public void onStartTouch(RangeSeekBar view, boolean isFromUser) {
                Log.v("susu","ss");
            }

            @Override
            public void onStopTouch(RangeSeekBar view, boolean isFromUser) {
                Log.v("susu","ss");
            }
        });

        // The grid uses the same adapter as the list, so it shows the items and selection from the
        // last setItems call.
        nextGrid.setAdapter(adapter);
        popupWindow = new PopupWindow(dropdownLayout, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(nextDropdownLayout);
        popupWindow.showAsDropDown(anchorView);

        nextGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setPosition(position);
                // Passing 1 rebuilds the adapter in price mode and puts the fixed 价格 label back
                // before the branch below decides the final text.
                setItems(items,1);
                if (priceSelectListener != null)
                {
                    priceSelectListener.onPriceItemSelected(position);
                }

                // Index 0 restores the fixed 价格 label in black; any other pick shows the option
                // text in white.
                if (position != 0){
                    selectedText.setText(items.get(position));
                    selectedText.setTextColor(getResources().getColor(R.color.white));
                    arrowImage.setImageResource(R.mipmap.type_triangle);
                }else {
                    selectedText.setText("价格");
                    selectedText.setTextColor(getResources().getColor(R.color.black));
                    arrowImage.setImageResource(R.mipmap.type_triangle_black);
                }

                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same label rules as the seek bar listener, now written to the main label; a
                // confirmed range always gets white text and the type_triangle arrow.
                if (maxPrice == 60){
                    if (minPrice == 0){
                        selectedText.setText("不限");
                    }else {
                        selectedText.setText(minPrice+"万以上");
                    }
                }else if (maxPrice == 0){
                    selectedText.setText(minPrice+"万");
                }else if (minPrice == maxPrice){
                    selectedText.setText(minPrice+"万");
                }else {
                    selectedText.setText(minPrice+"万"+"-"+maxPrice+"万");
                }

                selectedText.setTextColor(getResources().getColor(R.color.white));
                arrowImage.setImageResource(R.mipmap.type_triangle);

                if (priceSelectListener != null)
                {
                    // A top of 60 is reported as 1000, the highest bounded price in 万, so 20 to 60
                    // arrives as (20, 1000). Other ranges pass through unchanged.
                    if (maxPrice == 60){
                        priceSelectListener.onPriceRangeSelected(minPrice,1000);
                    }else {
                        priceSelectListener.onPriceRangeSelected(minPrice,maxPrice);
                    }

                }
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }


}
