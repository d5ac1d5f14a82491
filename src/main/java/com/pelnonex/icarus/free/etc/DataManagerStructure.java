/*
 * Declares FriendInfo, a plain mutable record of one friend's id, nickname, image string and
 * score. DataManager uses it as the element type of its friend list.
 */
package com.pelnonex.icarus.free.etc;

public interface DataManagerStructure {
	static final class FriendInfo{
		private String user_id;
		private String user_nick;
		
		private String user_img;
		private long user_score;
		
		/**
		 * Stores the four values as given, with no checks; null strings are accepted.
		 */
		public FriendInfo(String user_id, String user_nick, String user_img, long user_score) {
			this.user_id = user_id;
			this.user_nick = user_nick;
			this.user_img = user_img;
			this.user_score = user_score;
			
		}
		
		public String getUser_id() {
			return user_id;
		}
		public String getUser_img() {
			return user_img;
		}
		public String getUser_nick() {
			return user_nick;
		}
		public long getUser_score() {
			return user_score;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}
		public void setUser_nick(String user_nick) {
			this.user_nick = user_nick;
		}
		public void setUser_score(long user_score) {
			this.user_score = user_score;
		}

		
		
	}
}
