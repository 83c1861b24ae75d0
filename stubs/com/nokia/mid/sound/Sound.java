/*
 * Stand-in for the Nokia Sound API's Sound, which no registry serves. There is no speaker here:
 * it keeps the tone data it is given and tells its listener when a sound plays and when it stops.
 */
package com.nokia.mid.sound;

public class Sound {

  public static final int FORMAT_TONE = 1;
  public static final int SOUND_PLAYING = 0;
  public static final int SOUND_STOPPED = 1;

  private byte[] data;
  private int state = SOUND_STOPPED;
  private SoundListener listener;

  public Sound(byte[] data, int type) {
    init(data, type);
  }

  public void init(byte[] data, int type) {
    this.data = data;
  }

  public void play(int loop) {
    setState(SOUND_PLAYING);
  }

  public void stop() {
    setState(SOUND_STOPPED);
  }

  public void setSoundListener(SoundListener listener) {
    this.listener = listener;
  }

  private void setState(int state) {
    if (this.state != state) {
      this.state = state;
      if (listener != null) {
        listener.soundStateChanged(this, state);
      }
    }
  }
}
