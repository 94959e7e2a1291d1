package com.norvara.WeddingStageDecorationofFlowers.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;

import java.io.IOException;

/**
 * AudioInterface
 * this class give JavaScript API to Stop, Pause, and Play an
 * media file (mp3).
 */
public class AudioInterface {

    private static final int STATE_STOP = 0;
    private static final int STATE_PLAY = 1;
    private static final int STATE_PAUSE = 2;
    private Context mContext;
    private MediaPlayer mp; //System-class to control audio
    private int state;
    private String fileName;
    /**
     * constructor class
     *
     * @param context  app's context.
     *                 meaning about app environment
     */
    public AudioInterface(Context context){
        mContext = context;
        mp = new MediaPlayer();
        fileName = "";
        state = STATE_STOP;
    }

    /**
     * function to play a media file
     *
     * @param audioFileName media file name
     *                      as given by the app front-end
     */
    @JavascriptInterface
    public void play(String audioFileName){
        // Reload unless the same file is paused. A stopped player or a different file both go
        // through reset and prepare again.
        if(state != STATE_PAUSE || !fileName.equals(audioFileName)){
            fileName = audioFileName;
            try{
                // reset() returns the player to idle, so setDataSource is legal whatever state it
                // was left in.
                mp.reset();

                if(Constant.HTML_TYPE==Constant.HTML_OFFLINE) {
                    AssetFileDescriptor afd = mContext.getAssets().openFd(fileName);
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor can be closed once setDataSource has taken it.
                    afd.close();
                }
                else
                {
                    mp.setDataSource(Constant.HTML_URL_HOSTING+audioFileName);
                }
                // prepare() blocks until the source is ready, which includes network buffering in
                // online mode.
                mp.prepare(); //Prepares the player for playback
                mp.start();
                // state changes only after start() succeeds. On an exception it keeps its previous
                // value.
                state = STATE_PLAY;
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
            }
        } else {
            try{
                mp.start();  //Resume paused playback
                state = STATE_PLAY;
            } catch (IllegalStateException e){
                e.printStackTrace();
            }

        }

    }

    /**
     * function to pause media file played
     */
    @JavascriptInterface
    public void pause(){
        // Calls in STOP or PAUSE are ignored.
        if(state==STATE_PLAY){
            try{
                mp.pause(); //Pause a sound
                state = STATE_PAUSE;
            } catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * function to stop a media file that is running
     */
    @JavascriptInterface
    public void stop(){
        if(state==STATE_PLAY || state==STATE_PAUSE){
            try{
                // After stop() the player must be prepared again. play() does this because state
                // becomes STOP.
                mp.stop(); //Stop playback
                state = STATE_STOP;
            } catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
    }
}
