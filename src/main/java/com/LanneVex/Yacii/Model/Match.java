/*
 * Holds the display strings and links for one match: channel, comment, league, time, two teams
 * with logos, three link strings and a type. MatchAdapter shows the names, time, channel and
 * comment as plain text, loads the three logo strings through Picasso, and on a tap forwards the
 * links and Type to Watch_Activity. Every field is a String, including the time, so no parsing or
 * ordering by time happens here.
 */
package com.LanneVex.Yacii.Model;

public class Match {
    /**
     * ChannelName and CommentName are shown as text on the card, not used to look anything up.
     */
    private String ChannelName;
    private String CommentName;
    /**
     * Logo fields hold strings that MatchAdapter passes to Picasso as image paths.
     */
    private String LeagueLogo;
    private String LeagueName;
    private String MatchTime;
    private String Team1Logo;
    private String Team1Name;
    private String Team2Logo;
    private String Team2Name;
    /**
     * Declared HD, LQ, SD, unlike Channel's HD, SD, LQ order.
     */
    private String HD_Link;
    private String LQ_Link;
    private String SD_Link;
    private String Type;

    public Match() {
    }

    /**
     * Link arguments come HD, LQ, SD, so a call written in Channel's HD, SD, LQ order stores the
     * SD link as LQ and the LQ link as SD.
     */
    public Match(String channelName, String commentName, String leagueLogo, String leagueName,
     String matchTime, String team1Logo, String team1Name, String team2Logo,
     String team2Name, String HD_Link, String LQ_Link, String SD_Link,String type) {
        ChannelName = channelName;
        CommentName = commentName;
        LeagueLogo = leagueLogo;
        LeagueName = leagueName;
        MatchTime = matchTime;
        Team1Logo = team1Logo;
        Team1Name = team1Name;
        Team2Logo = team2Logo;
        Team2Name = team2Name;
        this.HD_Link = HD_Link;
        this.LQ_Link = LQ_Link;
        this.SD_Link = SD_Link;
        Type = type;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getCommentName() {
        return CommentName;
    }

    public void setCommentName(String commentName) {
        CommentName = commentName;
    }

    public String getLeagueLogo() {
        return LeagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        LeagueLogo = leagueLogo;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getTeam1Logo() {
        return Team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        Team1Logo = team1Logo;
    }

    public String getTeam1Name() {
        return Team1Name;
    }

    public void setTeam1Name(String team1Name) {
        Team1Name = team1Name;
    }

    public String getTeam2Logo() {
        return Team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        Team2Logo = team2Logo;
    }

    public String getTeam2Name() {
        return Team2Name;
    }

    public void setTeam2Name(String team2Name) {
        Team2Name = team2Name;
    }

    public String getHD_Link() {
        return HD_Link;
    }

    public void setHD_Link(String HD_Link) {
        this.HD_Link = HD_Link;
    }

    public String getLQ_Link() {
        return LQ_Link;
    }

    public void setLQ_Link(String LQ_Link) {
        this.LQ_Link = LQ_Link;
    }

    public String getSD_Link() {
        return SD_Link;
    }

    public void setSD_Link(String SD_Link) {
        this.SD_Link = SD_Link;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
