/*
 * Shows a row of equally sized square images loaded from URLs. The constructor reads the image
 * count, spacing and placeholder colours from styled attributes. The first onMeasure uses the
 * measured width to build one ImageView per slot and starts loading whatever URLs setImages stored
 * before then. Loads go through the app-wide image loader: a placeholder shows while loading or on
 * failure, and the disk cache is the fallback on cancel. The measured flag limits this work to
 * once per view.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.activity.ActivityStyleables;
import com.syledor.tapatalkpro.bean.CardImageHolder;
import com.syledor.tapatalkpro.util.ThemeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardItemImagesView extends LinearLayout{
	
	private List<String> images;
	private int imageCount;
	private int spacing;
	private int measuredWidth;
	private int singleImageWidth;
	private boolean measured = false;
	private List<CardImageHolder> imageHolders = new ArrayList<CardImageHolder>();
	Context context;
	int loadingColor;
	int failColor;
	
    ImageLoader imageLoader;

	public CardItemImagesView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);

	}


	public CardItemImagesView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		imageLoader = TapatalkApp.getInstance().imageLoader;
		TypedArray attr = getContext().obtainStyledAttributes(attrs, ActivityStyleables.CardItemImagesView);
		// Attribute indexes follow ActivityStyleables.CardItemImagesView: 0 is the count (default
		// 3), 1 the spacing (default 3dp converted to pixels), 2 the loading colour and 3 the
		// failure colour.
		imageCount = attr.getInt(0, 3);
		spacing = (int)attr.getDimension(1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
		loadingColor = attr.getColor(2, 0xff47494b);
		failColor = attr.getColor(3, 0xffefefef);
		attr.recycle();
	}
	
	private void getSingeImagesWidth() {
		// Splits the inner width evenly after subtracting the padding and the gaps between images.
		// For example, width 320, padding 8 on each side, spacing 6 and count 3 give (320-16-12)/3
		// = 97 pixels; integer division drops the remainder.
		singleImageWidth = (measuredWidth - getPaddingRight() - getPaddingLeft() - spacing * (imageCount - 1)) / imageCount;
		this.removeAllViews();
		for (int i = 0; i < imageCount; i++) {
			CardImageHolder cardImageHolder = new CardImageHolder();
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singleImageWidth, singleImageWidth);
			// Only the last image gets no right margin, so the gaps fall only between images.
			if (i >= imageCount - 1) {
				params.rightMargin = 0;
			} else {
				params.rightMargin = spacing;
			}
			cardImageHolder.setImageView(imageView);
			this.addView(imageView, params);
			imageHolders.add(cardImageHolder);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// This block runs once. Later measure passes keep the views and URLs already set, so
		// images passed to setImages after the first measure are stored but not loaded by this
		// view.
		if (!measured){
			measuredWidth = this.getMeasuredWidth();
			getSingeImagesWidth();
			if (images != null) {
				setImages(images);
				// Assigns URLs to as many slots as both lists allow. Extra URLs are ignored, and
				// extra slots keep a null URL and are skipped below.
				if (imageHolders.size() <= images.size()) {
					for (int i = 0; i < imageHolders.size(); i++) {
						imageHolders.get(i).setUrl(images.get(i));
					}
				} else {
					for (int i = 0; i < images.size(); i++) {
						imageHolders.get(i).setUrl(images.get(i));
					}
				}
				for (int i = 0; i < imageHolders.size(); i++) {
					final CardImageHolder imageHolder = imageHolders.get(i);
					if (imageHolder == null || imageHolder.getUrl()==null) {
						continue;
					}
					
					// Skip views that already show a bitmap
					if(imageHolder.getImageView().getDrawable() != null && imageHolder.getImageView().getDrawable() instanceof BitmapDrawable){
						continue;
					}
					
					
					// Requests a bitmap decoded to the slot's square size. Each callback writes to
					// the captured holder's ImageView, not to the view argument.
					imageLoader.loadImage(imageHolder.getUrl(), new ImageSize(singleImageWidth,singleImageWidth), TapatalkApp.getInstance().displayImageOptions,
                            new ImageLoadingListener() {
	
	                            @Override
	                            public void onLoadingStarted(
			                        String imageUri, View view) {
		                            imageHolder.getImageView().setImageResource(ThemeUtil.getPlaceholderResource(context, loadingColor, failColor));
	                            }
	
	                            @Override
	                            public void onLoadingComplete(
			                        String imageUri, View view,
			                        Bitmap loadedImage) {
	                            	imageHolder.getImageView().setImageBitmap(loadedImage);
	                            }
	
	                            @Override
	                            public void onLoadingFailed(
			                        String imageUri, View view,
			                        FailReason failReason) {
		                            imageHolder.getImageView().setImageResource(ThemeUtil.getPlaceholderResource(context, loadingColor, failColor));
	                            }
	
	                            @Override
	                            public void onLoadingCancelled(
			                        final String imageUri, View view) {
		                            // Fall back to the cached file, if any
		                            File file = imageLoader.getDiskCache().get(imageUri);
		                            // With no cached file the placeholder is shown; otherwise the
		                            // cached file is decoded at full size, not scaled to the slot.
		                            if (file == null) {
		                            	imageHolder.getImageView().setImageResource(ThemeUtil.getPlaceholderResource(context, loadingColor, failColor));
		                            } else {
		                                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		                                imageHolder.getImageView().setImageBitmap(bitmap);
		                            }
	                            }
                            });
                }
			}
			measured = true;
		}
	}
	
	/**
	 * A null list is ignored, so any earlier list stays in place.
	 */
	public void setImages(List<String> images) {
		if (images != null) {
			this.images = images;
		}
	}
}
