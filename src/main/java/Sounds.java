/**
 * Sound hooks whose play, stop, resume and pause bodies are empty.
 */
class Sounds {
	void play_Sound(int f,int d){
	}
	void stop(){
	}
	void resume(){
	}
	void pause(){
	}
}
