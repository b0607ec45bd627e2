package com.lorretra.aarticollection.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretra.aarticollection.csv.annotation.CsvColumn;
import com.lorretra.aarticollection.csv.annotation.CsvEntity;

/**
 * One aarti, a row of the raw aarti_data CSV, with its texts in every language of
 * supported_languages (Hindi at index 0, English at 1).
 */
@CsvEntity
public class Article implements Parcelable {

    @CsvColumn
    private String titleHi;
    @CsvColumn
    private String descHi;
    @CsvColumn
    private String textHi;
    @CsvColumn
    private String titleEn;
    @CsvColumn
    private String descEn;
    @CsvColumn
    private String textEn;
    @CsvColumn(columnName = "thumb_image")
    private String thumbImage;
    @CsvColumn(columnName = "full_image")
    private String fullImage;

    // The texts of the language chosen by selectLanguage
    public String title;
    public String description;
    public String text;

    public Article() {
    }

    /**
     * Puts the title, description and text of a language into title, description and text.
     * @param language Index in supported_languages: 1 is English, any other Hindi.
     */
    public void selectLanguage(int language) {
        if (language == 1) {
            title = titleEn;
            description = descEn;
            text = textEn;
        } else {
            title = titleHi;
            description = descHi;
            text = textHi;
        }
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    private Article(Parcel in) {
        titleHi = in.readString();
        descHi = in.readString();
        textHi = in.readString();
        titleEn = in.readString();
        descEn = in.readString();
        textEn = in.readString();
        thumbImage = in.readString();
        fullImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleHi);
        dest.writeString(descHi);
        dest.writeString(textHi);
        dest.writeString(titleEn);
        dest.writeString(descEn);
        dest.writeString(textEn);
        dest.writeString(thumbImage);
        dest.writeString(fullImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
