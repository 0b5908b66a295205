/*
 * Each model keeps one instance, with its kind, in its CREATOR field: 4 PlaybackSpec, 5
 * ConfigUrlPair, 6 ViewSpec, 7 LogEntry, 8 Tracks, 9 Track, and any other value TrackList.
 * createFromParcel and newArray switch on the same kinds, so a new model needs a case in both.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import model.ConfigUrlPair;
import model.LogEntry;
import model.PlaybackSpec;
import model.Track;
import model.TrackList;
import model.Tracks;
import model.ViewSpec;

/**
 * The bridge models' CREATOR, one class for all: the kind picks the model, and each reads the
 * fields in the order its writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 4:
                return new PlaybackSpec(source);
            case 5:
                ConfigUrlPair pair = new ConfigUrlPair();
                pair.url = source.readString();
                pair.fallbackUrl = source.readString();
                pair.params = source.readHashMap(ConfigUrlPair.class.getClassLoader());
                return pair;
            case 6:
                ViewSpec view = new ViewSpec();
                view.url = source.readString();
                view.params = source.readHashMap(ViewSpec.class.getClassLoader());
                return view;
            case 7:
                // LogEntry's constructor takes three ints and a string, read in that order, and
                // its two extra fields are read after them.
                LogEntry entry = new LogEntry(source.readInt(), source.readInt(), source.readInt(), source.readString());
                entry.extraInt = source.readInt();
                entry.extraString = source.readString();
                return entry;
            case 8:
                Tracks tracks = new Tracks();
                // Each of the three TrackLists is read with the TrackList class loader, in the
                // order video, audio, text.
                tracks.video = source.readParcelable(TrackList.class.getClassLoader());
                tracks.audio = source.readParcelable(TrackList.class.getClassLoader());
                tracks.text = source.readParcelable(TrackList.class.getClassLoader());
                return tracks;
            case 9:
                Track track = new Track();
                track.id = source.readString();
                track.name = source.readString();
                track.language = source.readString();
                return track;
            // Every kind not listed above, including any unknown value, builds a TrackList, so a
            // wrong kind reads the wrong layout instead of failing.
            default:
                TrackList list = new TrackList();
                // Fills the list that the TrackList already holds through Track.CREATOR, and only
                // then reads selectedId.
                source.readTypedList(list.available, Track.CREATOR);
                list.selectedId = source.readString();
                return list;
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must mirror createFromParcel's cases, so that each array has the same element type the
        // creator builds.
        switch (this.kind) {
            case 4:
                return new PlaybackSpec[size];
            case 5:
                return new ConfigUrlPair[size];
            case 6:
                return new ViewSpec[size];
            case 7:
                return new LogEntry[size];
            case 8:
                return new Tracks[size];
            case 9:
                return new Track[size];
            default:
                return new TrackList[size];
        }
    }
}
