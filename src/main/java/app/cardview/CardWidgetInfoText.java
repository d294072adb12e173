/*
 * Shows an HTML string as styled text inside a card. createView inflates the layout, whose
 * inflation runs onFinishInflate to bind the text view, and only then sets the text. The card
 * attach and detach hooks do nothing.
 */
package app.cardview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Displays a text with html tags
 */
public class CardWidgetInfoText extends FrameLayout implements CardWidget {
	public CardWidgetInfoText(Context context) {
		this(context, null);
	}

	public CardWidgetInfoText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("WeakerAccess")
	@BindView(R.id.text) protected TextView textView;

	private Unbinder unbinder;

	/**
	 * The view is inflated with no parent, so the caller must add it to a container. setText can
	 * run here because inflation has already bound textView.
	 */
	public static CardWidgetInfoText createView(Context context, String html) {
		CardWidgetInfoText view = (CardWidgetInfoText) LayoutInflater.from(context).inflate(R.layout.card_widget_info_text, null);
		view.setText(html);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		unbinder = ButterKnife.bind(this);
	}

	@Override
	public void onAttachedToCard() {
	}

	@Override
	public void onDetachedFromCard() {
	}

	/**
	 * Html.fromHtml turns the tags into styled spans, and calling this again replaces the earlier
	 * text.
	 */
	public void setText(String html) {
		textView.setText(Html.fromHtml(html));
	}
}
