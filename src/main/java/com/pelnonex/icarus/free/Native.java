/*
 * Routes callbacks from the native engine to a single Java listener. The engine calls the private
 * static endpoints, and each one forwards its arguments unchanged to the matching EventListener
 * method. The listener is held in one static field shared by the whole process. Events that arrive
 * before setListener is called, or after it is given null, are dropped silently.
 */
package com.pelnonex.icarus.free;

/**
 * Bridge between Java and C code. For this bridge to work, the Java method
 * must match the prototype used by the C code.
 */
public class Native {

    /**
     * To listen to native events, the EventListener interface needs to be 
     * implemented and registered with the setListener() method.
     */
    public interface EventListener {
        public void OnConnectNetwork(int networked);
        public void OnPreloadUIEffects(int stage);
        public void OnPreloadStageEffects(int stage);
        public void OnStopEffect(int se);
        public void OnResumeEffect(int se);
        public void OnPauseEffect(int se);
        public void OnRequestLoad(int a);
    	public void OnLoadingBGM(int a);
    	public void OnCallOF(int msg_index, int x, int y, int icon);
        public void OnFullPopUp(int pop_index);
        public void OnEffect(int e);
        public void OnEffectLoop(int e);
        public void OnStopSound(int s);
        public void OnResumeSound(int s);
        public void OnMessageInt(int msg);
        public void OnMessage(String msg);
        public void OnDialog(int msg, int p);
        public void OnCommand(int c);
        public void OnSound(int s);
        public void OnMusicVolume(int v);
        public void OnEffectVolume(int v);
    	public void OnConfXML(String s);
    	public void OnConfSound(int s);
    	public void OnConfEffect(int s);
    	public void OnReset(int r);
    	public void OnCafe(int c);
    }
    
    /**
     * Only one listener is kept; each call to setListener replaces the previous one.
     */
    private static EventListener listener = null;
    
    /**
     * Sets the EventListener object that will be used to handle native events. 
     * 
     * @param l the EventListener object that implements the event handling methods. 
     */
    public static void setListener(EventListener l) {
        // Passing null stops the delivery of all events.
        listener = l;
    }

    /**
     * The following methods are the endpoints for the C code. 
     */
    private static void OnConnectNetwork(int networked)
    {
        if (listener != null) listener.OnConnectNetwork( networked );
    }

    private static void OnPreloadUIEffects(int stage)
    {
        if (listener != null) listener.OnPreloadUIEffects( stage );
    }

    private static void OnPreloadStageEffects(int stage)
    {
        if (listener != null) listener.OnPreloadStageEffects( stage );
    }

    private static void OnStopEffect(int se)
    {
        if (listener != null) listener.OnStopEffect( se );
    }

    private static void OnResumeEffect(int se)
    {
        if (listener != null) listener.OnResumeEffect( se );
    }

    private static void OnPauseEffect(int se)
    {
        if (listener != null) listener.OnPauseEffect( se );
    }

    private static void OnRequestLoad(int a)
    {
        if (listener != null) listener.OnRequestLoad( a );
    }

    private static void OnLoadingBGM(int a)
    {
        if (listener != null) listener.OnLoadingBGM( a );
    }

    /**
     * The only endpoint with four arguments, passed through in the same order.
     */
    private static void OnCallOF(int msg_index, int x, int y, int icon)
    {
        if (listener != null) listener.OnCallOF(msg_index, x, y, icon);
    }

    private static void OnFullPopUp(int pop_index)
    {
        if (listener != null) listener.OnFullPopUp( pop_index );
    }

    private static void OnEffect(int e)
    {
        if (listener != null) listener.OnEffect( e );
    }

    private static void OnEffectLoop(int e)
    {
        if (listener != null) listener.OnEffectLoop( e  );
    }

    private static void OnStopSound(int s)
    {
        if (listener != null) listener.OnStopSound( s );
    }

    private static void OnResumeSound(int s)
    {
        if (listener != null) listener.OnResumeSound( s );
    }

    private static void OnMessageInt(int msg)
    {
        if (listener != null) listener.OnMessageInt( msg );
    }

    /**
     * Along with OnConfXML, one of the two endpoints that carry a String from native code.
     */
    private static void OnMessage(String msg)
    {
        if (listener != null) listener.OnMessage(msg);
    }

    private static void OnDialog(int msg, int p)
    {
        if (listener != null) listener.OnDialog(msg, p);
    }

    private static void OnCommand(int c)
    {
        if (listener != null) listener.OnCommand(c);
    }

    private static void OnSound(int s)
    {
        if (listener != null) listener.OnSound(s);
    }

    private static void OnMusicVolume(int v)
    {
        if (listener != null) listener.OnMusicVolume(v);
    }

    private static void OnEffectVolume(int v)
    {
        if (listener != null) listener.OnEffectVolume(v);
    }
    
    private static void OnConfXML(String s)
    {
        if (listener != null) listener.OnConfXML(s);
    }
    
    private static void OnConfSound(int v)
    {
        if (listener != null) listener.OnConfSound(v);
    }
    
    private static void OnConfEffect(int v)
    {
        if (listener != null) listener.OnConfEffect(v);
    }
    private static void OnReset(int r)
    {
        if (listener != null) listener.OnReset(r);
    }
    private static void OnCafe(int c)
    {
        if (listener != null) listener.OnCafe(c);
    }
}
