package com.pellalor.h07y.hhiu.tuner;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellalor.h07y.hhiu.fragment.TunerFragment;

import core.shared.audio.api.tuning.Note;

public class PitchDifference implements Parcelable,Comparable<PitchDifference> {
	// MARK: Properties
			public final Note note;
			public final double cents;

			// MARK: Initializer

			public PitchDifference(Note note, double cents) {
				this.note = note;
				this.cents = cents;
			}

			// MARK: Parcelable

			public static final Creator<PitchDifference> CREATOR = new Creator<PitchDifference>() {
				@Override
				public PitchDifference createFromParcel(Parcel in) {
					return new PitchDifference(in);
				}

				@Override
				public PitchDifference[] newArray(int size) {
					return new PitchDifference[size];
				}
			};

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// Only the note name and cents are written, in the order the Parcel constructor
				// reads them; the octave is not stored.
				dest.writeString(note.getName().name());
				dest.writeDouble(cents);
			}

			public PitchDifference(Parcel in) {
				// The note is looked up by name in whichever tuning is current when the parcel is
				// read.
				note = TunerFragment.getCurrentTuning().getNote(in.readString());
				cents = in.readDouble();
			}

	@Override
	public int compareTo(PitchDifference o) {
		// Any instance ranks above null.
		if (o == null) return 999;
		// Differences are cut to int: 440.0 and 440.6 Hz give 0, so cents decide; cents 3.9 and
		// 3.2 also give 0.
		int compare = (int) (note.getFrequency() - o.note.getFrequency());
		if (compare == 0) {
			compare = (int) (cents - o.cents);
		}
		return compare;
	}
}
