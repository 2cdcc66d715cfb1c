// Stand-in for Google Play Services: a player taking part in an invitation or a room.
package com.google.android.gms.games.multiplayer;

public interface Participant {
}
