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
				// The note name with its octave (such as "D3") and cents are written, in the order
				// the Parcel constructor reads them.
				dest.writeString(note.getName().name() + note.getOctave());
				dest.writeDouble(cents);
			}

			public PitchDifference(Parcel in) {
				// The note is looked up by name and octave in whichever tuning is current when the
				// parcel is read.
				note = TunerFragment.getCurrentTuning().getNote(in.readString());
				cents = in.readDouble();
			}

	@Override
	public int compareTo(PitchDifference o) {
		// Any instance ranks above null.
		if (o == null) return 999;
		// Frequency decides first, then cents; any difference counts, however small.
		int compare = Float.compare(note.getFrequency(), o.note.getFrequency());
		if (compare == 0) {
			compare = Double.compare(cents, o.cents);
		}
		return compare;
	}
}
