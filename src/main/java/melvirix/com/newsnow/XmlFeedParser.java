/*
 * Reads an RSS feed and turns each item element into an Episode with a title, date, link,
 * description and at most one image URL. parse uses encode to decide how to open the stream, then
 * walks the pull-parser events. An item start tag opens an Episode, child tags fill it only while
 * one is open, and the item end tag adds it to the list. Any failure makes parse return null,
 * which TimeNews treats as a failed load. getUrlData is the opener used only in the "UN" mode.
 */
package melvirix.com.newsnow;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

public class XmlFeedParser {

	public ArrayList<Episode> parse(String url, String encode) {
		try {
			ArrayList<Episode> episodes = null;
			int imageHeight;
			int imageWidth;

			URL episode_feed_url = new URL(url);

			XmlPullParser parser = Xml.newPullParser();

			try {

				// "UN" fetches through getUrlData and reads with the default charset. "UNL" passes
				// a null encoding so the parser detects it. Any other value, including null, is
				// passed as the encoding, and null again means detection.
				if ("UN".equals(encode)) {
					parser.setInput(new InputStreamReader(getUrlData(url)));

				} else if ("UNL".equals(encode)) {

					parser.setInput(episode_feed_url.openConnection()
							.getInputStream(), null);

				} else {
					parser.setInput(episode_feed_url.openConnection()
							.getInputStream(), encode);
				}

				Log.d("Dev-Cn", "No Error On Parsing");

				int event_type = parser.getEventType();

				boolean done = false;

				Episode current_episode = null;

				// true when the next closing channel tag ends the reading
				boolean stopAtChannelEnd = false;
				
				imageWidth = 0;
				imageHeight = 0;

				// With "UNL", reading continues to the second closing channel tag; every other
				// mode stops at the first.
				if ("UNL".equals(encode)) {

					stopAtChannelEnd = false;

				} else {

					stopAtChannelEnd = true;
				}

				while (event_type != XmlPullParser.END_DOCUMENT && done == false) {

					String name = null;

					switch (event_type) {

					case XmlPullParser.START_DOCUMENT:

						episodes = new ArrayList<Episode>();

						break;

					case XmlPullParser.START_TAG:

						name = parser.getName();

						if (name.equalsIgnoreCase("item")) {

							// The best image size is reset for each item, so every item chooses
							// its own image.
							current_episode = new Episode();
							
							imageWidth = 0;
							imageHeight = 0;

						} else if (current_episode != null) {

							// Child names are matched case-sensitively, unlike item, and only
							// while an item is open, so the channel's own title and link are
							// skipped.
							if (name.equals("title")) {

								// nextText reads through the element's end tag, so no END_TAG
								// event for title reaches the switch.
								current_episode.setTitle(parser.nextText());

							} else if (name.equals("pubDate")) {

								current_episode.setDate(parser.nextText());

							} else if (name.equals("link")) {

								current_episode.setLink(parser.nextText());

							} else if (name.equals("description")) {

								current_episode.setDescription(parser
										.nextText());

							} else if (name.equals("content")
									|| name.equals("thumbnail")) {

								int width = 0;
								int height = 0;

								// A side counts only if it is under 320 wide or under 240 high;
								// otherwise it stays 0.
								if (parser.getAttributeValue(null, "width") != null
										&& Integer.parseInt(parser
												.getAttributeValue(null,
														"width")) < 320) {

									width = Integer.parseInt(parser
											.getAttributeValue(null, "width"));

								}

								if (parser.getAttributeValue(null, "height") != null
										&& Integer.parseInt(parser
												.getAttributeValue(null,
														"height")) < 240) {

									height = Integer.parseInt(parser
											.getAttributeValue(null, "height"));

								}
								
								// A tag replaces the image only if both sides are strictly larger.
								// Example: a 144x81 thumbnail after the reset to 0x0 is taken; a
								// later 640x360 tag scores width 0 and is ignored.
								if ( imageWidth < width && imageHeight < height) {
								
								// check for bigger images
								
								current_episode.setImage(parser
										.getAttributeValue(null, "url"));
								imageWidth = width;
								imageHeight = height;
								}

							}
						}

						break;

					case XmlPullParser.END_TAG:
						name = parser.getName();

						if (name.equalsIgnoreCase("item")
								&& current_episode != null) {

							episodes.add(current_episode);
							current_episode = null;

						} else if (name.equalsIgnoreCase("channel")) {

							// A closing channel tag ends the loop when stopAtChannelEnd is already
							// true. Otherwise it only sets it.
							if (stopAtChannelEnd == true) {

								done = true;

							} else {

								done = false;

								stopAtChannelEnd = true;
							}

						}

						break;
					}

					event_type = parser.next();
				}

			} catch (Exception e) {

				Log.e("Dev-Cn-Error", "exception", e);

				episodes = null;

			}

			// Null here only when the inner catch ran.
			return episodes;

		} catch (Exception e) {

			Log.e("Dev-Cn-Error", "exception", e);

			return null;

		}
	}

	/**
	 * Performs a blocking GET and returns the response body stream, which the parser reads
	 * directly.
	 */
	public InputStream getUrlData(String url) throws URISyntaxException,
			ClientProtocolException, IOException {

		Log.d("M-u", "Test");
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet method = new HttpGet(new URI(url));
		HttpResponse res = client.execute(method);
		return res.getEntity().getContent();

	}
}
