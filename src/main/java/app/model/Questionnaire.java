package app.model;

import app.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Questionnaire implements Serializable {
    private final List<Question> questions = new ArrayList<>();
    private final Form form = new Form();
    private String defaultErrorText;

    public Questionnaire() {
    }

    /**
     * Uses a gson deserializer to parse a {@link Questionnaire} from a {@link JsonObject}.
     *
     * @param from The object to parse.
     * @return A new {@link Questionnaire}.
     */
    public static Questionnaire fromJSON(final JsonObject from) {
        // A fresh Gson is built on each call, so the adapter registration never leaks into other
        // parsing.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Questionnaire.class, new QuestionnaireDeserializer());
        final Gson customGson = gsonBuilder.create();
        return customGson.fromJson(from, Questionnaire.class);

    }

    public int getQuestionCount() {
        return questions.size();
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Form getForm() {
        return form;
    }

    /**
     * Deletes all previously entered information
     */
    public void resetForm() {
        form.clear();
    }

    /**
     * Stops at the first invalid question; an empty questionnaire counts as all valid. A question
     * with no entry in the form is checked against its default answer.
     */
    public boolean isAllAnsweredValid() {
        boolean isValid = true;
        for (Question question : questions) {
            if (!question.isValidAnswer(form.get(question.key))) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    /**
     * Returns an error rationale for use in the UI. There are two alternatives for the rationale:
     * <ul>
     * <li> A question-specific error text (or </li>
     * <li> a default error text </li>
     * </ul>
     * A question-specific error text is chosen in favor of the default error text whenever possible.
     * Two cases exist when no question-specific error text can be used:
     * <ul>
     * <li> no question is available at all </li>
     * <li> the questions question-specific error text is missing </li></ul>
     * <p>
     * <strong>Important: additional handling necessary</strong>
     * If the questionnaire (or any question) contains a question-specific error text with
     * unwarranted leading/trailing whitespaces, additional handling has to be implemented. A
     * possible solution for this would be to parse all error texts during JSON deserialization and
     * strip whitespace there.
     * </p>
     * @return the appropriate error text, or null if all answers are valid
     */
    public String getErrorRationale() {
        // The first invalid question that has its own error text wins. When every invalid question
        // lacks one, defaultErrorText is returned, which may itself be null even though some
        // answer is invalid.
        boolean allAnswersCorrect = true;
        String alternativeErrorText = null;
        for (Question question : questions) {
            if (!question.isValidAnswer(form.get(question.key))) {
                allAnswersCorrect = false;
                if (!StringUtils.isNullOrEmpty(question.errorText)) {
                    alternativeErrorText = question.errorText;
                    break;
                }
            }
        }
        return allAnswersCorrect ? null : alternativeErrorText != null ? alternativeErrorText :
                defaultErrorText;
    }

    /**
     * Implementation of {@link JsonDeserializer} that re-adds the {@link Question#questionnaire}
     * reference needed by {@link Question}s.
     */
    public static class QuestionnaireDeserializer implements JsonDeserializer<Questionnaire> {
        @Override
        public Questionnaire deserialize(final JsonElement json, final Type typeOfT,
                                         final JsonDeserializationContext context) throws JsonParseException {
            // A plain Gson is used here on purpose: deserializing through the context would call
            // this adapter again and recurse without end.
            final Gson gson = new Gson();
            final Questionnaire questionnaire = gson.fromJson(json, typeOfT);

            // The back reference is not part of the JSON, so it has to be set after parsing for
            // getErrorRationale on a Question to reach defaultErrorText.
            for (Question question : questionnaire.getQuestions()) {
                question.questionnaire = questionnaire;
            }
            return questionnaire;
        }
    }

    /**
     * A single instance of a question to be answered by a user. This object acts as the data entry
     * point from the API response to the application in order to populate the UI and evaluate
     * answers.
     */
    public static class Question implements Serializable {
        private String key;
        private Boolean correctAnswer;
        private Boolean defaultAnswer;
        private String questionText;
        private String errorText;

        /**
         * The {@link Questionnaire} this Question originated from. Only set by the custom
         * {@link QuestionnaireDeserializer}
         */
        private Questionnaire questionnaire;

        /**
         * The question's key
         *
         * @return Key
         */
        public String getKey() {
            return key;
        }

        /**
         * May return null when no answer is required.
         */
        public Boolean getCorrectAnswer() {
            return correctAnswer;
        }

        /**
         * A missing default answer counts as false, so an unanswered question whose correct answer
         * is false is valid.
         */
        public Boolean getDefaultAnswer() {
            return defaultAnswer != null ? defaultAnswer : false;
        }

        public String getQuestionText() {
            return questionText;
        }

        /**
         * Returns an error text for use in the UI. There are two alternatives for the text:
         * <ul>
         * <li> A question-specific error text (or </li>
         * <li> a default error text </li>
         * </ul>
         * A question-specific error text is chosen in favor of the default error text whenever possible.
         * Two cases exist when no question-specific error text can be used:
         * <ul>
         * <li> no question is available at all </li>
         * <li> the questions question-specific error text is missing </li></ul>
         * <p>
         * <strong>Important: additional handling necessary</strong>
         * If the questionnaire (or any question) contains a question-specific error text with
         * unwarranted leading/trailing whitespaces, additional handling has to be implemented. A
         * possible solution for this would be to parse all error texts during JSON deserialization and
         * strip whitespace there.
         * </p>
         * @return the appropriate error rationale
         */
        public String getErrorRationale() {
            // Throws NullPointerException when the question was not built by
            // QuestionnaireDeserializer and errorText is empty, because questionnaire is then
            // null.
            return StringUtils.isNullOrEmpty(errorText) ? questionnaire.defaultErrorText : errorText;
        }

        /**
         * This might be <em>null</em> if the {@link Question} was not created by the
         * {@link QuestionnaireDeserializer}.
         *
         * @return The {@link #questionnaire} or null.
         */
        public Questionnaire getQuestionnaire() {
            return questionnaire;
        }

        public Questionnaire getQuestionnaireFromJson() {
            return questionnaire;
        }

        /**
         * A question is required only if it has a correct answer.
         *
         * @return Whether or not this question requires an answer
         */
        private boolean isRequired() {
            return correctAnswer != null;
        }

        /**
         * A null answer means the user never touched the question, so the default answer stands in
         * for it. For example, correctAnswer true and no default gives false, which is invalid.
         */
        private boolean isValidAnswer(Boolean answer) {
            if (!isRequired()) {
                return true;
            } else if (answer == null) {
                return getCorrectAnswer().equals(getDefaultAnswer());
            } else {
                return answer.equals(getCorrectAnswer());
            }
        }
    }

    /**
     * Maps question key to the entered answer; a key that is absent means unanswered.
     */
    public static class Form extends HashMap<String, Boolean> {
    }
}
