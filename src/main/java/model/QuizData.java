/*
 * Carries one question inside a Bundle: GameActivity stores it under "quiz_data" as a Parcelable,
 * and CREATOR rebuilds it from the parcel that writeToParcel fills.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

// One question, its four answers and the right one among them.
public final class QuizData implements Parcelable {

  public final String question;
  public final String[] answers;
  public final String correctAnswer;

  public QuizData(String question, String[] answers, String correctAnswer) {
    this.question = question;
    this.answers = answers;
    this.correctAnswer = correctAnswer;
  }

  public static final Creator<QuizData> CREATOR = new Creator<QuizData>() {
    @Override
    public QuizData createFromParcel(Parcel in) {
      // Reads in writeToParcel's order: question, answers, correct answer. Changing one order
      // without the other swaps the two strings.
      return new QuizData(in.readString(), in.createStringArray(), in.readString());
    }

    @Override
    public QuizData[] newArray(int size) {
      return new QuizData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(question);
    out.writeStringArray(answers);
    out.writeString(correctAnswer);
  }
}
