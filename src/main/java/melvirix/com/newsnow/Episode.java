/*
 * Carries one feed item's five text values from the parser, which fills them through the setters,
 * to the screens, which read them back through the getters. No value is checked or converted on
 * the way, and every field except image starts out null.
 */
package melvirix.com.newsnow;

/**
 * One feed item as XmlFeedParser reads it. The image stays "" until a picture is found, and the
 * screens test for "" to show their own logo instead.
 */
public class Episode {

	private String title;
	/**
	 * The date is kept as the feed's own text and is never parsed into a date type.
	 */
	private String date;
	private String link;
	private String description;
	private String image = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
