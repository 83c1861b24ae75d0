/*
 * Keeps five integer scores in the "top5" record store, one per record, using record IDs as
 * positions. Each call opens and closes the store and swallows every exception, so a failure shows
 * only as a score of 0 or a lost write.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

class Records{
	private RecordStore recordStore = null;
	public Records(){}
	public int read_score(int position){
		int score=0;
		try{
			recordStore = RecordStore.openRecordStore("top5", true);
			// An empty store gets its five records created here through save_score, so later reads
			// at positions 1 to 5 find a record.
			if ( recordStore.getNumRecords() == 0 ) {
				score=0;
				save_score(0,1);
			}
			else
			{
				// Each record holds one int written by DataOutputStream in save_score.
				ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(position));
				DataInputStream inputStream = new DataInputStream(bais);
				try {
					score = inputStream.readInt();
				} catch (EOFException e) {
				} catch (IOException e) {
				}
			}
			recordStore.closeRecordStore();
		}
		catch(Exception e){			
		}
		return score;
	}
	public void save_score(int score,int position){
		try
		{
			recordStore = RecordStore.openRecordStore("top5", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream outputStream = new DataOutputStream(baos);
			try {
			outputStream.writeInt(score);
			} catch (IOException e) {
			}
			byte[] b = baos.toByteArray();
			// The first save on an empty store fills all five records with the same value and
			// ignores position. Later saves overwrite only the record at position.
			if( recordStore.getNumRecords() == 0) 
			{
				recordStore.addRecord(b, 0, b.length);
				recordStore.addRecord(b, 0, b.length);
				recordStore.addRecord(b, 0, b.length);
				recordStore.addRecord(b, 0, b.length);
				recordStore.addRecord(b, 0, b.length);
			}
			else 
			{
				recordStore.setRecord(position,b, 0, b.length);
			}
			recordStore.closeRecordStore();
		}
		catch(Exception e)
		{	
		}
	}
}
