#!/usr/bin/env python3
"""Stands in for the app's web service at BuildConfig.HostName (the real one is not available).

Run: python3 stubs/webservice.py [PORT]   (default 8080, listens on 127.0.0.1 only)
Point the app at it with the HostName system property, e.g. -DHostName=http://127.0.0.1:8080/

Every endpoint takes a POST with a JSON body and answers JSON with HTTP 200. Users and
reservations come from webservice_data.json beside this file; sessions live in memory only, and
saved reservations are written back to the data file.
"""
import json
import os
import secrets
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "webservice_data.json")
RECORD_FIELDS = ["id", "account_id", "user_type", "first_name", "last_name", "email", "booker_id",
                 "booker_user_id", "currency", "radiusunit", "on_demand_radius", "prohibitResEdit_before",
                 "prohibitResEdit_before_msg", "date_format", "time_format", "allow_ondemandjob"]
ROW_FIELDS = ["reservation_id", "reservation_no", "pickup_date", "pickup_address", "dropoff_address", "status"]
PAGE_SIZE = 10

with open(DATA_FILE) as f:
    data = json.load(f)
sessions = {}  # session token -> user


def now():
    return datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def save_data():
    with open(DATA_FILE, "w") as f:
        json.dump(data, f, indent=1)
        f.write("\n")


def find_user(name):
    return next((u for u in data["users"] if name and name in (u["email"], u["username"])), None)


def reservations_of(user):
    """A passenger's own reservations, or all reservations made under a booker's booker_id."""
    if user["user_type"] == "booker":
        return [r for r in data["reservations"] if r.get("booker_id") == user["booker_id"]]
    return [r for r in data["reservations"] if r.get("user_id") == user["id"]]


def record(user, session):
    rec = {k: user[k] for k in RECORD_FIELDS}
    mine = reservations_of(user)
    rec["session"] = session
    rec["ongoingjobscount"] = sum(1 for r in mine if r["status"] == "ongoing")
    rec["upcomingjobscount"] = sum(1 for r in mine if r["pickup_date"] >= now() and r["status"] == "active")
    return rec


def expired(**extra):
    return dict(status="session_expired", message="Session expired.", **extra)


def login(body):
    user = find_user(body.get("email"))
    if user is None or user["password"] != body.get("password"):
        return {"status": "error", "message": "Invalid username or password."}
    session = secrets.token_hex(16)
    sessions[session] = user
    return {"status": "success", "message": "Login successful.", "record": record(user, session)}


def logout(body):
    if sessions.pop(body.get("session"), None) is None:
        return expired()
    return {"status": "success", "message": "Logged out."}


def forgot_password(body):
    user = find_user(body.get("email") or body.get("username"))
    if user is None:
        return {"status": "error", "message": "No account found for that email or username."}
    return {"status": "success", "message": "A password reset link has been sent to %s." % user["email"]}


def user_setting(body):
    user = sessions.get(body.get("session"))
    if user is None:
        return expired()
    return {"status": "success", "message": "", "record": record(user, body["session"])}


def get_reservation(body):
    user = sessions.get(body.get("session"))
    if user is None:
        return expired(total_rows=0, record=[])
    upcoming = body.get("status") == "active"
    rows = [r for r in reservations_of(user) if (r["pickup_date"] >= now()) == upcoming]
    day = lambda r: r["pickup_date"][:10]
    if body.get("date_type") == "single":
        rows = [r for r in rows if day(r) == body.get("from")]
    elif body.get("date_type") == "week":
        rows = [r for r in rows if body.get("from") <= day(r) <= body.get("to")]
    rows.sort(key=lambda r: r["pickup_date"], reverse=not upcoming)
    start = (int(body.get("page") or 1) - 1) * PAGE_SIZE
    page = [{k: r.get(k) for k in ROW_FIELDS} for r in rows[start:start + PAGE_SIZE]]
    return {"status": "success", "message": "", "total_rows": len(rows), "record": page}


def save_reservation(body):
    user = sessions.get(body.get("session"))
    if user is None:
        return expired()
    missing = [k for k in ("pickup_date", "pickup_address", "dropoff_address") if not body.get(k)]
    if missing:
        return {"status": "error", "message": "Please enter " + ", ".join(missing).replace("_", " ") + "."}
    new_id = max([int(r["reservation_id"]) for r in data["reservations"]] + [1000]) + 1
    res = {k: v for k, v in body.items() if k != "session"}
    res.update(reservation_id=str(new_id), reservation_no="R%d" % new_id, status="active",
               user_id=user["id"], booker_id=user["booker_id"])
    data["reservations"].append(res)
    save_data()
    return {"status": "success", "message": "Reservation %s booked." % res["reservation_no"]}


ENDPOINTS = {f.__name__: f for f in (login, logout, forgot_password, user_setting, get_reservation,
                                     save_reservation)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        endpoint = ENDPOINTS.get(self.path.split("?")[0].rstrip("/").rsplit("/", 1)[-1])
        length = int(self.headers.get("Content-Length") or 0)
        body = json.loads(self.rfile.read(length) or b"{}")
        if endpoint is None:
            self.reply(404, {"status": "error", "message": "Unknown endpoint %s" % self.path})
        else:
            self.reply(200, endpoint(body))

    def reply(self, code, obj):
        out = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("Web service stub on http://127.0.0.1:%d/ using %s" % (port, DATA_FILE), flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
