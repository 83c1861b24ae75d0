/*
 * Plays the game's effects through the Nokia tone API using one shared Sound object. resume()
 * creates it and must run before play_Sound(). Each play stops the current tone, reloads tone data
 * only when the effect index changed, and plays it once. The listener marks the state as stopped
 * when that Sound finishes.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;

class NokiaSounds extends Sounds implements SoundListener {

  private volatile boolean isPaused = true;
  private volatile int state = 1;
  private Sound sound = null;
  private volatile int currentSoundPriority = 0;
  private int sound_num_old = -1;
  private static final byte[] BULLET_1 = new byte[]{
      0x02, 0x4a, 0x3a, (byte) 0x80, 0x40, 0x00, (byte) 0xf2, (byte) 0xad,
      (byte) 0xb8, (byte) 0x92, (byte) 0xd0, 0x27, 0x02, (byte) 0xd0, 0x00
  };
  private static final byte[] BULLET_2 = new byte[]{ 0x02, 0x4a, 0x3a, (byte) 0x80, 0x40, 0x00, (byte) 0xf2, (byte)
      0xad, (byte) 0xb2, (byte) 0x93, 0x50, 0x31, 0x13, (byte) 0x90, 0x00
  };
  private static final byte[] ENEMY_DES = new byte[]{ 0x02, 0x4a, 0x3a, (byte) 0x80, 0x40, 0x01, 0x33, 0x0d, (byte)
      0xbe, (byte) 0x93, 0x0c, 0x36, (byte) 0xc2, (byte) 0xac, 0x2d, 0x02, (byte) 0xb0, 0x00
  };
  private static final byte[] BOMB = new byte[]{ 0x02, 0x4a, 0x3a, (byte) 0x80, 0x40, 0x01, 0x72, 0x6d, (byte) 0xbe,
      (byte) 0x82, (byte) 0xd0, 0x26, (byte) 0xc2, 0x2c, 0x2c, (byte) 0x82, (byte) 0xa8, 0x26, (byte) 0x82, 0x28,
      0x50, (byte) 0xa0, 0x40, (byte) 0x80, 0x00
  };
  private static final byte[] ME_FIR = new byte[]{ 0x02, 0x4a, 0x3a, (byte) 0x80, 0x40, 0x00, (byte) 0xb2, (byte)
      0xad, (byte) 0xb2, (byte) 0x82, 0x29, 0x20, 0x00
  };

  NokiaSounds() {
  }

  /**
   * Events from any other Sound object are ignored.
   */
  public void soundStateChanged(Sound s, int event) {
    if ((s == sound) && (event == Sound.SOUND_STOPPED)) {
      setState(Sound.SOUND_STOPPED);
      currentSoundPriority = 0;
    }
  }

  private synchronized void setState(int state) {
    this.state = state;
  }

  private synchronized void setIsPaused(boolean isPaused) {
    this.isPaused = isPaused;
  }

  void pause() {
    setIsPaused(true);
    // sound is null until the first resume(), so pausing before then only sets the flag.
    if (sound != null) {
      sound.stop();
    }
  }

  void resume() {
    setIsPaused(false);
    if (sound == null) {
      // Created once with the first tone and reused across pauses; play_Sound() re-inits it as
      // needed.
      sound = new Sound(BULLET_1, Sound.FORMAT_TONE);
      sound.setSoundListener(this);
    }
  }

  void play_Sound(int sound_num, int priority) {
    sound.stop();
    // Failures from init or play are dropped, so a sound error never stops the game loop.
    try {
      // GameScreen uses index 0 for a single shot, 1 for a double shot, 2 for an enemy hit, 3 for
      // a mega bomb and 4 for a player hit. An index outside 0 to 4 replays the last loaded tone.
      if (sound_num != sound_num_old) {
        switch (sound_num) {
          case 0:
            sound.init(BULLET_1, Sound.FORMAT_TONE);
            break;
          case 1:
            sound.init(BULLET_2, Sound.FORMAT_TONE);
            break;
          case 2:
            sound.init(ENEMY_DES, Sound.FORMAT_TONE);
            break;
          case 3:
            sound.init(BOMB, Sound.FORMAT_TONE);
            break;
          case 4:
            sound.init(ME_FIR, Sound.FORMAT_TONE);
            break;
        }
      }
      sound_num_old = sound_num;
      sound.play(1);
    } catch (Exception e) {
    }
  }
}
