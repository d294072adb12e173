/*
 * Shows one yes/no question with a switch and writes the answer back into the questionnaire's
 * form. setupView binds the views, sets the question text and sets the switch from the stored
 * answer or, when there is none, from the question's default. Each toggle stores the switch state
 * under the question's key and then notifies the listener with this widget.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.R;
import app.model.Questionnaire;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.customcomponents.switchbutton.FleetSwitchButton;

/**
 * Questionnaire item (yes/no question).
 */
public class CardWidgetQuestionnaireItem extends FrameLayout implements CompoundButton.OnCheckedChangeListener, CardWidget {

	public CardWidgetQuestionnaireItem(Context context) {
		this(context, null);
	}

	public CardWidgetQuestionnaireItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@BindView(R.id.caption_question) protected TextView captionQuestion;
	@BindView(R.id.input_answer) protected FleetSwitchButton inputAnswer;

	private Questionnaire.Question question;
	private Listener listener;
	private Unbinder unbinder;

	public static CardWidgetQuestionnaireItem createView(Context context, Questionnaire.Question question, Listener listener) {
		CardWidgetQuestionnaireItem view = (CardWidgetQuestionnaireItem) LayoutInflater.from(context).inflate(R.layout.card_widget_questionnaire_item, null);
		view.setupView(question, listener);
		return view;
	}

	/**
	 * This only works after createView, since question is set in setupView.
	 */
	public Questionnaire getQuestionnaire() {
		return question.getQuestionnaire();
	}

	private void setupView(Questionnaire.Question question, Listener listener) {
		this.question = question;
		this.listener = listener;

		unbinder = ButterKnife.bind(this);

		captionQuestion.setText(question.getQuestionText());

		Questionnaire questionnaire = question.getQuestionnaire();

		// The listener is attached before the initial setChecked. If the switch reports that
		// change, the starting answer is written to the form and the listener is notified during
		// createView.
		inputAnswer.setOnCheckedChangeListener(this);

		Boolean answer = questionnaire.getForm().get(question.getKey());
		if (answer == null) answer = question.getDefaultAnswer();

		inputAnswer.setChecked(answer);
	}

	/**
	 * The answer is stored under the question's key, replacing any earlier answer for that key.
	 */
	private void applyAnswer(Questionnaire.Form form) {
		Boolean answer = inputAnswer.isChecked();
		form.put(question.getKey(), answer);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Without a listener the form is not updated either, so toggles are not recorded.
		if (listener != null) {
			applyAnswer(question.getQuestionnaire().getForm());
			listener.onChangedAnswer(this);
		}
	}

	@Override
	public void onAttachedToCard() {

	}

	@Override
	public void onDetachedFromCard() {

	}

	public interface Listener {
		void onChangedAnswer(CardWidgetQuestionnaireItem widget);
	}
}
