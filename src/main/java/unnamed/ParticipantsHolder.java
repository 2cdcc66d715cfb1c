/*
 * Interface for types that expose their participants as an ArrayList.
 */
package unnamed;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface ParticipantsHolder {

    ArrayList<Participant> getParticipants();
}
